/*
 * Refund result with the same settlement and order id fields as PointDeductRes.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;

public class PointRefundRes extends PointBaseRes implements Serializable {

	/**
	 * 积分结算id
	 */
	public String pointOrderId;

	/**
	 * 积分订单id
	 */
	public String pointServiceOrderId;
}
