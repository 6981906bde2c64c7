/*
 * Order lookup request keyed by order id; same shape as CharityCertificateQueryReq, but a separate
 * type.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class CharityDonateOrderQueryReq extends BaseOtpReq implements Serializable {
    /**
     * 捐赠关联的订单号
     */
    public String charityOrderId;
}
