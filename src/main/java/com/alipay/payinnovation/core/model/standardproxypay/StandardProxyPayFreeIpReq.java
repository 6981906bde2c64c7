/*
 * Request that passes a user id, terminal id and an ip string to the free-ip call, on top of the
 * BaseOtpReq fields.
 */
package com.alipay.payinnovation.core.model.standardproxypay;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class StandardProxyPayFreeIpReq extends BaseOtpReq implements Serializable {
    /**
     * 用户Id
     */
    public String uid;

    /**
     * 终端Id
     */
    public String tid;

    /**
     * ip
     */
    public String ip;
}
