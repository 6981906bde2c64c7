/*
 * Result of a coupon claim, holding the coupon id and the address to jump to after success.
 */
package com.alipay.payinnovation.core.model.propaganda;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;

public class GetActivityRewardResult extends BaseResp implements Serializable {

	/**
	 * 优惠券id：异业优惠券
	 */
	public String bizId;
	/**
	 * 优惠券领取成功后跳转的地址
	 */
	public String jumpUrl;
}
