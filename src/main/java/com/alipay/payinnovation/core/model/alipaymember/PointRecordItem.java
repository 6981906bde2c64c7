/*
 * One entry in the point history, listed by PointRecordMonthSummaryDetail. The point value and all
 * times are kept as strings, not numbers or dates, so callers must parse them.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.Map;

public class PointRecordItem implements Serializable {
	/**
	 * Numeric id, 0 when unset.
	 */
	public long id = 0;
	/**
	 * 业务唯一号, 格式: bizType#outBizNo
	 */
	public String outBizNo;
	/**
	 * 操作人id
	 */
	public String bizInNo;

	/**
	 * 积分触点code
	 */
	public String bizType;
	
	/**
	 * 积分此记录代表的权益,通过benefitPlanId查询积分营销获得
	 */
	public String benefitId;
	
	/**
	 * 产生时间
	 */
	public String bizTime;

	/**
	 * 记录类型
	 */
	public String recordType;

	/**
	 * 业务流水号 
	 */
	public String bizDt;

	/**
	 * 标识展示积分
	 */
	public String extTagInfo;

	/**
	 * 积分值
	 */
	public String point;

	/**
	 * 创建时间
	 */
	public String datetime;
	
	/**
	 * Date string kept apart from datetime; this class fixes no format for it.
	 */
	public String date;

	/**
	 * 记录扩展
	 */
	public Map<String, String> extInfo;

	/**
	 * 支持回调标示
	 */
	public String extFlagStatus;

	/**
	 * 场景标示
	 */
	public String scene;

	/**
	 * 业务信息
	 */
	public String bizMemoTag;

	/**
	 * 记录描述
	 */
	public String memo;
}
