/*
 * One red packet (coupon) entry. Every value, including amount, expiry, threshold and remaining
 * uses, is carried as a display string.
 */
package com.alipay.payinnovation.core.model.propaganda;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

public class RedPacketInfo extends BaseToString implements Serializable {

	/**
	 * 红包名称：优惠券名称
	 */
	public String title;
	/**
	 * 过期时间
	 */
	public String expiration;
	/**
	 * 金额（如4.00）
	 */
	public String amount;
	/**
	 * 使用门槛（如无门槛）
	 */
	public String threshold;

	/**
	 * 剩余次数：优惠券剩余次数
	 */
	public String restTimes;
}
