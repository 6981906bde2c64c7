/*
 * Certificate lookup request keyed by a donation order id, on top of the caller fields inherited
 * from BaseOtpReq.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class CharityCertificateQueryReq extends BaseOtpReq implements Serializable {
    /**
     * 捐赠的关联订单号
     */
    public String charityOrderId;
}
