package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 蚂蚁农场首页展示信息
 */
public class FarmShowResultModel extends BaseToString implements Serializable {


	/**
	 * 农场id
	 */
	public String farmId;

	/**
	 * 当前农场上所有的小鸡信息
	 */
	public List<AnimalModel> animalModels;
	
	/**
	 * 饲料当前库存
	 */
	public long foodStock = 0;
	
	/**
	 * 饲料当前库存的上限
	 */
	public long foodStockLimit = 0;
	
	/**
	 * 距离下次生产饲料的剩余时间
	 */
	public long countdown = 0;
	
	/**
	 * 每小时可以自动生产饲料的倒数时间，时间随着每日行走数进行变更
	 */
	public long totalCountdown = 0;
	
	/**
	 * 当前食槽中的饲料量
	 */
	public long foodInTrough = 0;
	
	/**
	 * 当前食槽中的饲料量上限
	 */
	public long foodInTroughLimit = 0;
	
	/**
	 * 是否有小鸡孵化仪在生产小鸡
	 */
	public boolean littleChick = false;
	
	/**
	 * 召回小鸡结果
	 */
	public RecallAnimalResultModel recallAnimalResult;
	
	/**
	 * 拥有者当前小鸡动作状态
	 */
	public String ownerAnimalActionStatus;
	
	/**
	 * 蚂蚁农场任务列表
	 */
	public List<TaskModel> taskList;
	
	/**
	 * 爱心值
	 */
	public Double benevolenceScore;
	
	/**
	 * 当前可以领取的爱心值
	 */
	public Double harvestBenevolenceScore;
	
	/**
	 * 农场主题
	 */
	public String themeType;


}
