/*
 * Agreement state returned in FundapplicationResponse.data: whether the user has signed, whether
 * payment is in process, plus user, bizNo, auth code, pay token and out-shake fields.
 */
package com.alipay.android.watchsdk.rpc.nfc;

import java.io.Serializable;

public class ScenePayProductAgreementModelVO implements Serializable {
    /**
     * 用户是否签约
     */
    public boolean hasSigned;

    public String bizNo;

    /**
     * 用户标识
     */
    public String userId;

    public String authCode;

    /**
     * 是否支付中
     */
    public boolean payInProcess;

    /**
     * 详见【PayTokenModel.java】
     */
    public PayTokenModel payTokenModel;

    public String outShakeId;

    public String outShakeSource;
}
