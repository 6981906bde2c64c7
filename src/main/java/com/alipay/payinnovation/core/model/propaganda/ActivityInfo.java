/*
 * Display and coupon data for one promotional activity, which QueryActivityListResult uses for its
 * major and minor entries. bizId and bizParams share their names with the fields of
 * GetActivityRewardRequest.
 */
package com.alipay.payinnovation.core.model.propaganda;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

public class ActivityInfo extends BaseToString implements Serializable{
	
	/**
	 * 活动类型
	 */
	public String activityType;
	/**
	 * 背景地址
	 */
	public String bgUrl;
	
	/**
	 * 标题(显示)
	 */
	public String title;
	
	/**
	 * 副标题
	 */
	public String subtitle;
	
	/**
	 * logo
	 */
	public String logoUrl;
	
	
	/**
	 * 按钮名字
	 */
	public String actionType;
	
	/**
	 * 优惠券Id
	 */
	public String bizId;
	

	
	/**
	 * 优惠券参数
	 */
	public String bizParams;
	
	/**
	 * Extra data, kept as a free-form string.
	 */
	public String extInfo;
	
	public String openUrl;
	
	/**
	 * 业务类型
	 */
	public String bizType;

}
