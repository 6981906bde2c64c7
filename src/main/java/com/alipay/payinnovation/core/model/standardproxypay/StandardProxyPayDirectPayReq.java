/*
 * Request for a standard proxy-pay direct payment, extending BaseOtpReq with the QR code, merchant
 * app id, amount and out trade number. It also carries an idempotency id, an extInfo map and a
 * remark, and keeps the amount as a String.
 */
package com.alipay.payinnovation.core.model.standardproxypay;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.Map;

public class StandardProxyPayDirectPayReq extends BaseOtpReq implements Serializable {
    /**
     * 用户Id
     */
    public String userId;

    /**
     * 终端Id
     */
    public String tid;

    /**
     * 二维码中的字符串
     */
    public String qrCode;

    /**
     * 商户Id
     */
    public String appId;

    /**
     * 订单金额
     */
    public String amount;

    /**
     * 外部订单号
     */
    public String outTradeNo;

    public String ua;

    /**
     * 幂等
     */
    public String idempotentId;

    /**
     * ext信息
     */
    public Map<String, String> extInfo;

    public String remark;
}
