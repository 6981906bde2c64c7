package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @desc: 捐赠记录
 */
public class CharityRecordModel extends BaseToString implements Serializable{

	/**
	 * 捐赠时间
	 */
	public long charityTime = 0;
	
	/**
	 * 捐赠活动名称
	 */
	public String activityName;
	
	/**
	 * 捐赠数量
	 */
	public long donationAmount = 0;

}
