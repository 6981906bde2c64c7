/*
 * Typed result of create-and-pay, built by ScanPayResWrapper.toScanPayRes; its BizResult has no
 * tradeStatus and is null when parsing failed.
 */
package com.alipay.android.watchsdk.rpc.utp;

import java.io.Serializable;

public class ScanPayRes implements Serializable {
    public BizResult bizResult;
    public String detailErrorCode;
    public String detailErrorDes;
    public String displayMessage;
    public String resultCode;

    public class BizResult implements Serializable {
        public String buyerLogonId;
        public String buyerName;
        public String buyerPayAmount;
        public String buyerUserId;
        public String totalFee;
        public String tradeNo;
    }
}
