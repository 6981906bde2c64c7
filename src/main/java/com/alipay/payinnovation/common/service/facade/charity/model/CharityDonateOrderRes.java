/*
 * Result of placing a donation: a trade number, its status as a string, and an order number, each
 * null until filled.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class CharityDonateOrderRes extends BaseRpcResponse implements Serializable {
    /**
     * 交易号
     */
    public String tradeNo;

    /**
     * 订单状态
     */
    public String tradeOrderStatus;

    /**
     * 外部交易号
     */
    public String charityOrderNo;
}
