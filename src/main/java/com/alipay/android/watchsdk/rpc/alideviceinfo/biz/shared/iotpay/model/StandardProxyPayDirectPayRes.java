/*
 * Result of a direct proxy payment: the base RPC response plus the traded amount in yuan and the
 * trade number, with getters and setters that only read or write those fields.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

/**
 * 商家直接委托交易返回对象
 * 
 * @ClassName: StandardProxyPayDirectPayRes
 */
public class StandardProxyPayDirectPayRes extends
                                                  BaseRpcResponse {
    /**
     * 交易金额（元）
     */
    public String amount;

    /**
     * 交易号
     */
    public String tradeNo;

    public String getAmount() {
        return amount;
    }

    // 交易结果，使用父类的 resultCode
    public String getResultCode() {
        return resultCode;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Writes the inherited field, so the value set here is the one getResultCode returns and any
     * reader of the base response sees.
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

}
