package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @desc: 活动信息
 */
public class ActivityModel extends BaseToString implements Serializable {

	/**
	 * 活动ID
	 */
	public String activityId;

	/**
	 * 活动名称
	 */
	public String activityName;

	/**
	 * 捐赠项目id
	 */
	public String projectId;

	/**
	 * 捐赠项目名称
	 */
	public String projectName;

	/**
	 * 活动说明
	 */
	public String activityDesc;

	/**
	 * 活动图片
	 */
	public String activityImg;

	/**
	 * 已经累计捐赠的爱心值
	 */
	public String donationTotal;
	
	/**
	 * 本轮需要的爱心值
	 */
	public String donationLimit;
}
