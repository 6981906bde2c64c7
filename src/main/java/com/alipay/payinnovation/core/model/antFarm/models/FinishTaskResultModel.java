package com.alipay.payinnovation.core.model.antFarm.models;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @desc: 完成任务结果
 */
public class FinishTaskResultModel extends BaseToString implements Serializable {

	/**
	 * 任务ID
	 */
	public String taskId;

	/**
	 * 任务目前的状态
	 */
	public String taskStatus;

	/**
	 * 获得的奖励数量
	 */
	public long awardCount = 0;

}
