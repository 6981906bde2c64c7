/*
 * Request to claim an activity reward, sending the coupon id and the claim credential (bizParams).
 */
package com.alipay.payinnovation.core.model.propaganda;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class GetActivityRewardRequest extends BaseOtpReq implements Serializable {

	/**
	 * 领券请求凭证 领券时传递
	 */
	public String bizParams;

	/**
	 * 优惠券id：异业优惠券
	 */
	public String bizId;
}
