/*
 * Result of confirmScenePayOrder: a success flag, an error code and message, and agreement data in
 * ScenePayProductAgreementModelVO.
 */
package com.alipay.android.watchsdk.rpc.nfc;

import java.io.Serializable;

public class FundapplicationResponse implements Serializable {
    /**
     * 成功、失败标识
     */
    public boolean success;

    /**
     * result error code.
     */
    public String errorCode;

    /**
     * error detail.
     */
    public String errorMessage;

    /**
     * 详见【ScenePayProductAgreementModelVO.java】
     */
    public ScenePayProductAgreementModelVO data;
}
