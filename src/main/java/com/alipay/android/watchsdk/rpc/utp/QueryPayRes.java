/*
 * Typed result of an order query, built by QueryPayResWrapper.toQueryPayRes; bizResult is null
 * when the JSON could not be read.
 */
package com.alipay.android.watchsdk.rpc.utp;

import java.io.Serializable;

public class QueryPayRes implements Serializable {
    public BizResult bizResult;
    public String detailErrorCode;
    public String detailErrorDes;
    public String displayMessage;
    public String resultCode;

    /**
     * Non-static inner class, created with queryPayRes.new BizResult(); amounts stay strings.
     */
    public class BizResult implements Serializable {
        public String buyerLogonId;
        public String buyerName;
        public String buyerPayAmount;
        public String buyerUserId;
        public String totalFee;
        public String tradeNo;
        public String tradeStatus;
    }
}
