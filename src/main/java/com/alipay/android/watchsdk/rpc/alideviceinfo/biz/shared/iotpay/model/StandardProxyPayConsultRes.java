/*
 * Response to a QR-code consult, adding to the base RPC response the mini-program id, amount,
 * merchant logo and name, and the merchant order number. Every field is public and paired with a
 * getter and setter that touch only that field, so field access and the accessors are
 * interchangeable.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

/**
 * 获取二维码信息返回对象
 * @ClassName: StandardProxyPayConsultRes
 */
public class StandardProxyPayConsultRes extends BaseRpcResponse {

    /**
     * 小程序ID，客户接入需要，直接透传给客户。
     */
    public String alipayAppId;

    /**
     * 金额(元)
     */
    public String amount;

    /**
     * 商户logo
     */
    public String merchantLogo;

    /**
     * 商户名称，客户接入需要，直接透传给客户。
     */
    public String merchantName;

    /**
     * 商户订单号
     */
    public String outTradeNo;

    public String getAlipayAppId() {
        return alipayAppId;
    }

    public void setAlipayAppId(String alipayAppId) {
        this.alipayAppId = alipayAppId;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Stores the amount string as given, in yuan, with no parsing or range check; a value such as
     * 12.50 reaches readers unchanged.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

}
