package com.alipay.payinnovation.core.model.pocketmoney;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppStateInfo;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 设备信息表
 */
public class PocketMoneyDeviceVo extends BaseToString implements Serializable{
    
    
    /**
     * 管理用code，弱化id
     */
    public String pmdId;

	/**
	 * 设备tid
	 */
	public String tid;

	/**
	 * 设备token
	 */
	public String token;

	/**
	 * 名字 
	 */
	public String name;
	
	/**
	 * 开关状态
	 */
	public String state;
	

	/**
	 * 业务类型：hw（华为手环）,fengyou（枫友）
	 */
	public String bizType;

	/**
	 * applist
	 */
	public List<AppStateInfo> appStateInfos;

}
