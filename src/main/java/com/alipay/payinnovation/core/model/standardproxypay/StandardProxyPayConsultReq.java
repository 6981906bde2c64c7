/*
 * Request for a standard proxy-pay consult, extending BaseOtpReq with the user and terminal ids,
 * the scanned QR code string, ua and clientSessionId.
 */
package com.alipay.payinnovation.core.model.standardproxypay;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class StandardProxyPayConsultReq extends BaseOtpReq implements Serializable {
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

    public String ua;

    public String clientSessionId;
}
