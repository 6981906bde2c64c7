package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @desc: 收取爱心值返回结果
 */
public class HarvestEggResultModel extends BaseToString implements Serializable {

	/**
	 * 爱心值
	 */
	public Double benevolenceScore;
	
	/**
	 * 领取的爱心值
	 */
	public Double harvestBenevolenceScore;
	
	/**
	 * 领取后的爱心值
	 */
	public Double finalBenevolenceScore;

}
