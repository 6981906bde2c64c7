/*
 * Profile part of a device query reply, holding an avatar URL.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo;

import java.io.Serializable;

public class MerchantCircleUserInfo implements Serializable {
    /**
     * 头像URL
     */
    public String avatar;
}
