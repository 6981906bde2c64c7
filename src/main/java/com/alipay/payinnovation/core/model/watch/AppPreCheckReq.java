/*
 * Request that adds an appId string to the fields inherited from BaseOtpReq, and is marked
 * Serializable.
 */
package com.alipay.payinnovation.core.model.watch;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class AppPreCheckReq extends BaseOtpReq implements Serializable {
    public String appId;
}
