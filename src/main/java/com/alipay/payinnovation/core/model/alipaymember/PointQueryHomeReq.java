/*
 * Home query request. awardSignPoint defaults to false, so no daily sign-in award is asked for
 * unless it is set.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;

public class PointQueryHomeReq extends PointBaseReq implements Serializable {
	/**
	 * 是否进行每日签到积分奖励
	 */
	public boolean awardSignPoint = false;
}
