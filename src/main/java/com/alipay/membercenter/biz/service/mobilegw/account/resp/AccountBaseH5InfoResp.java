/*
 * Gateway response that adds mobile and email strings plus display flags to BaseGwResponse. Every
 * boolean flag starts false, so each option stays hidden unless the handler sets its flag. The
 * string fields stay null until filled.
 */
package com.alipay.membercenter.biz.service.mobilegw.account.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;

import java.io.Serializable;

/**
 * 查询账号安全基础信息 出参模型
 *
 */
public class AccountBaseH5InfoResp extends BaseGwResponse implements Serializable
{
	/**
	 * 是否显示开通手机支付能力
	 */
	public boolean showOpenMobile = false;

	/**
	 * 用户脱敏后的手机号
	 */
	public String hiddenMobile;

	/**
	 * 是否是手机登录
	 */
	public boolean mobileLogon = false;

	/**
	 * 当前绑定的手机号
	 */
	public String bindMobile;

	/**
	 * 停用邮箱是否展示
	 */
	public boolean showStopEmail = false;

	/**
	 * 当前绑定的邮箱
	 */
	public String email;

	/**
	 * 当前绑定的邮箱 ， 部分遮罩
	 */
	public String hiddenEmail;

	/**
	 * 是否展示申诉地址
	 */
	public boolean showAppealMobile = false;

	/**
	 * 是否显示自证清白开关
	 */
	public boolean showProclaimedSwitch = false;

	public AccountBaseH5InfoResp()
	{

	}

}
