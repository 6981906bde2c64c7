/*
 * Sign-in action answer: the resulting status, the consecutive day count and the current time.
 * Unlike PointQuerySignInRes, it holds no point count.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.Date;

public class PointSignInRes extends PointBaseRes implements Serializable {

	/**
	 * 当前签到状态
	 */
	public boolean currentSigninStatus = false;

	/**
	 * 连续签到的天数
	 */
	public int signinSumDay = 0;

	/**
	 * 当前时间点
	 */
	public Date currentDate;
}
