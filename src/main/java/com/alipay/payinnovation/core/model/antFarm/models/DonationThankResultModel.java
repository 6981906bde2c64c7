package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @desc: 捐赠感谢信息
 */
public class DonationThankResultModel extends BaseToString implements Serializable{

	/**
	 * 捐赠的名称
	 */
	public String name;
	
	/**
	 * 捐赠活动所在地
	 */
	public String location;
	
	/**
	 * 捐赠活动名称
	 */
	public String donationTargetName;
	
	/**
	 * 捐赠的数量
	 */
	public Integer donationAmount;
	
	/**
	 * 感谢信息
	 */
	public String thankMessage;
	
}
