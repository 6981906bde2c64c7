package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 个人捐赠账户信息
 */
public class CharityAccountResultModel extends BaseToString implements Serializable {


	/**
	 * 捐赠总和
	 */
	public Integer donationAmount;
	
	/**
	 * 爱心值
	 */
	public Double benevolenceScore;
	
	/**
	 * 每个爱心活动的捐赠信息
	 */
	public List<ActivityModel> activityModels = new ArrayList<ActivityModel>();
}
