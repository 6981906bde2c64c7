package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay;

/**
 * success defaults to true, so a response that leaves it unset reads as success; check errorCode
 * and resultCode as well.
 */
public class WithdrawByWatchResponse {


    /**
     * rpc success or not
     */
    public Boolean success = true;
    /**
     * error code
     */
    public String errorCode;
    /**
     * error message
     */
    public String errorMessage;

    /**
     * resultCode
     */
    public String resultCode;
    /**
     * memo
     */
    public String memo;
}
