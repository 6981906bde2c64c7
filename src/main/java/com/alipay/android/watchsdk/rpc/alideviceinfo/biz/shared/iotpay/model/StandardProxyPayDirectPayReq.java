/*
 * Request for a direct proxy payment on a scanned QR code: it carries terminal, user and provider
 * app ids, client environment, an idempotency id, extra key-value entries, the amount in yuan, a
 * remark, the code string and the merchant serial number. Every field is public and has a plain
 * getter and setter with no validation, so whatever the caller sets, including null, is what the
 * request holds.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.util.Map;

/**
 * 商家直接委托交易请求对象
 * 
 * @ClassName: StandardProxyPayDirectPayReq
 */
public class StandardProxyPayDirectPayReq extends BaseToString {

    /**
     * 终端ID
     */
    public String        tid;

    /**
     * 用户ID
     */
    public String        userId;

    /**
     * 服务商的appId
     */
    public String        appId;

    /**
     * 终端应用环境
     */
    public String        ua;

    /**
     * 幂等ID
     */
    public String        idempotentId;

    /**
     * 扩展信息
     */
    public Map<String, String> extInfo;

    /**
     * 金额(元)
     */
    public String        amount;

    /**
     * 备注
     */
    public String        remark;

    /**
     * 二维码串
     */
    public String        qrCode;

    /**
     * 商户流水号，幂等使用
     */
    public String        outTradeNo;

    public String getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns the held map itself rather than a copy, so entries a caller adds or removes change
     * this request.
     */
    public Map<String, String> getExtInfo() {
        return extInfo;
    }

    public String getIdempotentId() {
        return idempotentId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getTid() {
        return tid;
    }

    public String getUa() {
        return ua;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Keeps the amount text exactly as passed; nothing here checks that it is a number or
     * positive.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Keeps the caller's map reference, so later edits to that map still show up here, and null is
     * stored as is.
     */
    public void setExtInfo(Map<String, String> extInfo) {
        this.extInfo = extInfo;
    }

    public void setIdempotentId(String idempotentId) {
        this.idempotentId = idempotentId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
