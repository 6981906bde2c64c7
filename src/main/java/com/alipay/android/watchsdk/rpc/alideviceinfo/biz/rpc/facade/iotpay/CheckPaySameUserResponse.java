package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay;

/**
 * @description: Response of Check if two users are the same user in Shop Payment
 */
public class CheckPaySameUserResponse {
    /**
     * nick name of the second user
     */
    public String nickName;
    /**
     * head img of the second user
     */
    public String avatar;
    /**
     * check result: true = same user, false = not same user
     */
    public boolean sameUser = false;
    /**
     * error code
     */
    public String errorCode;
    /**
     * error message
     */
    public String errorMessage;

    /**
     * request success flag
     */
    public Boolean success = true;
    /**
     * resultCode
     */
    public String resultCode;
    /**
     * memo
     */
    public String memo;
}
