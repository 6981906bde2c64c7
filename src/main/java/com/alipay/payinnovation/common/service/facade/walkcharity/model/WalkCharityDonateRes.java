/*
 * Donation result that extends BaseRpcResponse with the number of steps donated, defaulting to 0,
 * and the donated money as a string.
 */
package com.alipay.payinnovation.common.service.facade.walkcharity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class WalkCharityDonateRes extends BaseRpcResponse implements Serializable {
    /*捐了多少步*/
    public int walkDonateSteps = 0;
    /*捐了多少钱*/
    public String walkDonateMoney;
}
