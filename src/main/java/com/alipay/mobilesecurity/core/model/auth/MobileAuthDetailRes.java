package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.mobilesecurity.common.spi.approve.AuthOption;

import java.io.Serializable;
import java.util.List;

/**
 * MobileAuthDetailRes
 * 授权详情返回
 *
 */
public class MobileAuthDetailRes implements Serializable {
	/**
	 * 操作是否成功
	 */
	public boolean success = false;

	/**
	 * 结果码
	 */
	public String resultCode = "";

	/**
	 * 提示信息
	 */
	public String message = "";

	/**
	 * 详情页面标题
	 */
	public String approvePageTitle;
	/**
	 * 授权名称
	 */
	public String authTargetTitle;
	/**
	 * 授权描述
	 */
	public String authTargetDescription;
	/**
	 * 授权Logo
	 */
	public String authTargetLogoUrl;
	/**
	 * 授权的展示文案
	 */
	public String authOptionTitle;
	/**
	 * 可选授权项
	 */
	public List<AuthOption> authOptions;
	/**
	 * 已经创建的授权展示文案
	 */
	public List<String> authText;
	/**
	 * 创建时间
	 */
	public String authDate;
	/**
	 * 创建时间展示文案
	 */
	public String authDateText;
	/**
	 * 过期时间
	 */
	public String expireDate;
	/**
	 * 过期时间展示文案
	 */
	public String expireDateText;
	/**
	 * 开关状态
	 */
	public String authState;
	/**
	 * 协议文案
	 */
	public String agreementsText;
	/**
	 * 授权的协议信息
	 */
	public List<AuthAgreement> agreements;
	/**
	 * 跳转钱包的状态
	 */
	public String appStatus;

	/**
	 * 服务来源方
	 */
	public String originName;

}
