package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @desc: 召回小鸡结果
 */
public class RecallAnimalResultModel extends BaseToString implements Serializable {
	/**
	 * 是否召回小鸡
	 */
	public boolean recalled = false;

	/**
	 * 召回前小鸡状态
	 */
	public String statusBeforeRecall;
	
	/**
	 * 饲料失窃数
	 */
	public Double foodHaveStolen;
	
	/**
	 * 爱心值
	 */
	public Double benevolenceScore;
	


}
