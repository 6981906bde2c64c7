package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @desc: 个人成就信息
 */
public class AntFarmAchievementModel extends BaseToString implements Serializable {

	
	/**
	 * 成就id
	 */
	public String achievementId;
	
	/**
	 * 成就名称
	 */
	public String achievementName;
	
	/**
	 * 成就描述
	 */
	public String achievementDesc;

	/**
	 * 成就时间
	 */
	public long achievementTime = 0;

	/**
	 * 成就状态
	 */
	public String achievementStatus;
	
	/**
	 * 献爱心地图地址
	 */
	public String charityMapUrl;
	
	/**
	 * 献爱心详情地址
	 */
	public String charityDetailUrl;
	
	/**
	 * 献爱心分享地址
	 */
	public String charityShareUrl;
	
	/**
	 * 成就关联的排行，如果成就id为爱心排名成就的时候才有值
	 */
	public Integer achievementRanking;

}
