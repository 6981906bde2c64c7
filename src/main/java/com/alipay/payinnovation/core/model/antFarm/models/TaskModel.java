package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @desc: 任务信息
 */
public class TaskModel extends BaseToString implements Serializable {

	/**
	 * 任务ID
	 */
	public String taskId;

	/**
	 * 任务类型
	 */
	public String taskType;

	/**
	 * 任务目前的状态
	 */
	public String taskStatus;

	/**
	 * 获得的奖励数量
	 */
	public String awardCount;

	/**
	 * 奖励类型
	 */
	public String awardType;

	/**
	 * 业务标识
	 */
	public String bizKey;

	/**
	 * 描述
	 */
	public String desc;

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 图片
	 */
	public String icon;
	
	/**
	 * 跳转地址
	 */
	public String jumpUrl;
	
	/**
	 * 总任务数
	 */
	public int totalTaskCount = 1;
	
	/**
	 * 已经完成的数量
	 */
	public int finishTaskCount = 0;

}
