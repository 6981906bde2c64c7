/*
 * Raw create-and-pay response with bizResult as a JSON string; toScanPayRes copies the status
 * fields and unpacks six bizResult keys into a ScanPayRes.
 */
package com.alipay.android.watchsdk.rpc.utp;

import java.io.Serializable;

import org.json.alipay.JSONObject;

public class ScanPayResWrapper implements Serializable {
    public String bizResult;
    public String detailErrorCode;
    public String detailErrorDes;
    public String displayMessage;
    public String resultCode;

    /**
     * Same steps as QueryPayResWrapper.toQueryPayRes but without tradeStatus; status fields set
     * before the try are kept even when bizResult cannot be parsed.
     */
    public ScanPayRes toScanPayRes() {
        ScanPayRes scanPayRes = new ScanPayRes();
        scanPayRes.resultCode = this.resultCode;
        scanPayRes.detailErrorCode = this.detailErrorCode;
        scanPayRes.detailErrorDes = this.detailErrorDes;
        scanPayRes.displayMessage = this.displayMessage;
        try {
            JSONObject jsonObject = new JSONObject(this.bizResult);
            scanPayRes.bizResult = scanPayRes.new BizResult();
            scanPayRes.bizResult.buyerLogonId = jsonObject.o("buyerLogonId");
            scanPayRes.bizResult.buyerName = jsonObject.o("buyerName");
            scanPayRes.bizResult.buyerPayAmount = jsonObject.o("buyerPayAmount");
            scanPayRes.bizResult.buyerUserId = jsonObject.o("buyerUserId");
            scanPayRes.bizResult.totalFee = jsonObject.o("totalFee");
            scanPayRes.bizResult.tradeNo = jsonObject.o("tradeNo");
        } catch (Throwable unused) {
            // Clears the BizResult assigned before the reads, so callers get null rather than one
            // left half-read.
            scanPayRes.bizResult = null;
        }
        return scanPayRes;
    }
}
