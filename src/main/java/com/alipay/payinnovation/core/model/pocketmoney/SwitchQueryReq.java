package com.alipay.payinnovation.core.model.pocketmoney;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: SwitchQueryReq
 */
public class SwitchQueryReq extends BaseToString implements Serializable{

	/**
	 * 穿戴设备Tid
	 */
	
	public String tid;
	/**
	 * 用户id
	 */
	public String userId;
	
	/**
	 * 枫叶id
	 */
	public String pocketMoneyId;
	
	/**
	 * 开关修改唯一id
	 */
	public String changeCodeId;
	
	/**
	 * 业务类型：hw（华为手环）,fengyou（枫友）
	 */
	public String bizType;
	
	
	/**
	 * 批量查询的话需要
	 */
	public List<String> bizTypeList;
	

}
