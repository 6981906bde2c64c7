/*
 * Donation request naming an item, an amount and an order id; the amount is a string, so any
 * numeric check happens wherever it is parsed.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class CharityDonateOrderReq extends BaseOtpReq implements Serializable {
    /**
     * 公益项目id
     */
    public String charityItemId;

    /**
     * 捐款金额
     */
    public String charityDonateMoney;

    /**
     * 捐赠关联的订单号
     */
    public String charityOrderId;
}
