/*
 * One donation record in a list; the amount and the time are plain strings, so nothing here parses
 * or checks them.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import java.io.Serializable;

public class CharityBillInfo implements Serializable {
    /**
     * 公益或捐赠标题
     */
    public String charityItemTitle;

    /**
     * 捐赠的目标订单号
     */
    public String charityOrderId;

    /**
     * 捐赠时间
     */
    public String charityPayTime;

    /**
     * 捐赠金额
     */
    public String charityDonateAmount;
}
