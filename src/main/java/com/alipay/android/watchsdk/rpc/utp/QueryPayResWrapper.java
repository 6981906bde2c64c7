/*
 * Raw query response with bizResult still a JSON string; toQueryPayRes copies the four status
 * fields and unpacks that string into the typed QueryPayRes.
 */
package com.alipay.android.watchsdk.rpc.utp;

import java.io.Serializable;

import org.json.alipay.JSONObject;

public class QueryPayResWrapper implements Serializable {
    public String bizResult;
    public String detailErrorCode;
    public String detailErrorDes;
    public String displayMessage;
    public String resultCode;

    /**
     * Status fields are copied before the try, so they survive a bad bizResult; any Throwable
     * while building the JSONObject or reading its keys ends in a null bizResult.
     */
    public QueryPayRes toQueryPayRes() {
        QueryPayRes queryPayRes = new QueryPayRes();
        queryPayRes.resultCode = this.resultCode;
        queryPayRes.detailErrorCode = this.detailErrorCode;
        queryPayRes.detailErrorDes = this.detailErrorDes;
        queryPayRes.displayMessage = this.displayMessage;
        try {
            JSONObject jsonObject = new JSONObject(this.bizResult);
            queryPayRes.bizResult = queryPayRes.new BizResult();
            queryPayRes.bizResult.buyerLogonId = jsonObject.o("buyerLogonId");
            queryPayRes.bizResult.buyerName = jsonObject.o("buyerName");
            queryPayRes.bizResult.buyerPayAmount = jsonObject.o("buyerPayAmount");
            queryPayRes.bizResult.buyerUserId = jsonObject.o("buyerUserId");
            queryPayRes.bizResult.totalFee = jsonObject.o("totalFee");
            queryPayRes.bizResult.tradeNo = jsonObject.o("tradeNo");
            queryPayRes.bizResult.tradeStatus = jsonObject.o("tradeStatus");
        } catch (Throwable unused) {
            // BizResult was assigned before the reads, so this reset keeps a failure partway
            // through from leaving a half-filled object.
            queryPayRes.bizResult = null;
        }
        return queryPayRes;
    }
}
