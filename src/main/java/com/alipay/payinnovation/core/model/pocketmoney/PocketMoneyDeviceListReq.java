/*
 * Request for the device list of a pocket-money account. It carries the box id, the child's auth
 * code, a device tid to filter out and the child's uid.
 */
package com.alipay.payinnovation.core.model.pocketmoney;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class PocketMoneyDeviceListReq extends BaseOtpReq implements Serializable{

	/**
	 * 封装成盒id
	 */
	public String pocketMoneyId;

	
	/**
	 * 孩子输入的校验码
	 */
	public String parentAuthCode;
	
	
	/**
	 * 过滤的手环tid
	 */
	public String filterTid;

	/**
	 * Child's user id, held as a plain string with no default.
	 */
	public String childUid;
	
	/**
	 * 
	 * 必填项，先传入pm（枫叶号）
	 */
	public String bizType;
	
		

}
