/*
 * Profile details of a child account, returned inside an account info result.
 */
package com.alipay.payinnovation.core.model.profile;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

public class ProfileQueryAccountChildInfo  extends BaseToString implements Serializable{
	
	public String zid;	//账户zid
	
	public String nickName;	//昵称
	
	public String loginType;	//id、mobile
	
	public String loginId;	//登陆id
	
	public String phoneNumber;	//手机
	
	/**
	 * These primitive flags default to false, so an unset value reads as not certified.
	 */
	public boolean certified = false;	//是否认证
	
	public String avatarUrl;	//头像

	public String userName;	//姓名
	
	/**
	 * Starts at 0 unless the service sets it.
	 */
	public int percent = 0;
	
	public boolean youngChild = false; //是否是小孩方案
}
