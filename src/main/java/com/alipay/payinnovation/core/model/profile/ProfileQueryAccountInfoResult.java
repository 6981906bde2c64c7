/*
 * Wraps one child account profile in a BaseResp result, and childInfo stays null unless filled.
 */
package com.alipay.payinnovation.core.model.profile;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;

public class ProfileQueryAccountInfoResult extends BaseResp implements Serializable {

	/**
	 * 孩子账户信息
	 */
	public ProfileQueryAccountChildInfo childInfo;

}
