/*
 * Sign-in status answer: whether the user has signed in, the points for it, the consecutive days
 * and the current time. Primitives start at false or 0.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.Date;

public class PointQuerySignInRes extends PointBaseRes implements Serializable {
	/**
	 * 当前签到状态
	 */
	public boolean currentSignin = false;

	/**
	 * 签到的积分数
	 */
	public long signinPoint = 0;

	/**
	 * 连续签到的天数
	 */
	public int signinSumDay = 0;

	/**
	 * 当前时间点
	 */
	public Date currentDate;
	
}
