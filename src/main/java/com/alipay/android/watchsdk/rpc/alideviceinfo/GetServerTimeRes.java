/*
 * Reply of getServerTime, giving the time as an unparsed string.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo;

import java.io.Serializable;

public class GetServerTimeRes implements Serializable {
    public String serverTime;
}
