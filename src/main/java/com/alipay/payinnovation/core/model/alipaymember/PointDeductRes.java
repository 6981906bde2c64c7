/*
 * Deduct result that carries the settlement id and the order id, with the inherited openStatus.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;

public class PointDeductRes extends PointBaseRes implements Serializable {

	/**
	 * 积分结算id
	 */
	public String pointOrderId;

	/**
	 * 积分订单id
	 */
	public String pointServiceOrderId;

}
