package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay;

import java.util.Map;

/**
 * @description: Request of Check if two users are the same user in Shop Payment
 */
public class CheckPaySameUserRequest {
    /**
     * User id to check
     */
    public String userId;
    /**
     * QR code url scaned by user
     */
    public String qrCode;
    /**
     * request extends info
     */
    public Map<String, String> extInfo;
}
