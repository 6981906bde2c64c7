/*
 * Base request for transport calls. The card data, result and script query requests extend it, so
 * they share these business type, app id, source, terminal and user fields along with those of
 * BaseOtpReq.
 */
package com.alipay.payinnovation.core.model.transport.request;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class TransportBaseRequest extends BaseOtpReq implements Serializable {
    /**
     * 业务类型:TRANSPORT;MINIPROGRAM
     */
    public String bizType;

    /**
     * 小程序时的appId
     */
    public String appId;

    /**
     * 来源: HTTPS;HTTP
     */
    public String source;

    /**
     * 来源产品线
     */
    public String sourceFrom;

    /**
     * 终端Id
     */
    public String tid;

    /**
     * 支付宝用户Id
     */
    public String userId;
}
