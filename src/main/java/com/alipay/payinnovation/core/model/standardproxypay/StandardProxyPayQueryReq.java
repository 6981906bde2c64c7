/*
 * Request for a standard proxy-pay query, extending BaseOtpReq with uid, tid, the scanned code
 * string and a client session id.
 */
package com.alipay.payinnovation.core.model.standardproxypay;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class StandardProxyPayQueryReq extends BaseOtpReq implements Serializable {
    /**
     * 用户Id
     */
    public String uid;

    /**
     * 终端Id
     */
    public String tid;

    /**
     * 二维码中的字符串
     */
    public String scanCode;

    /**
     * 客户端会话Id
     */
    public String clientSessionId;
}
