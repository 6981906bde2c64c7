package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @desc: 小鸡资料信息
 */
public class AnimalModel extends BaseToString implements Serializable {

	/**
	 * 小鸡ID
	 */
	public String animalId;

	/**
	 * 主人的名称
	 */
	public String masterUserName;

	/**
	 * 主人的头像
	 */
	public String masterUserPicture;

	/**
	 * 主人的小鸡所在的农场id
	 */
	public String masterFarmId;
	
	/**
	 * 小鸡动作状态
	 */
	public String animalActionStatus;

	/**
	 * 小鸡当前所在的农场id
	 */
	public String currentFarmId;

	/**
	 * 小鸡展示状态，标记造型
	 */
	public String animalShowStatus;


}
