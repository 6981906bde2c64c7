/*
 * Deduct request that names the points to take, the business number and the sub-type, plus an open
 * map of extra context. point starts at 0, so an unset request asks for zero points.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.Map;

public class PointDeductReq extends PointBaseReq implements Serializable {

	/**
	 * 扣减的积分数
	 */
	public long point = 0;

	/**
	 * 业务唯一号, 格式: bizType#outBizNo
	 */
	public String outBizNo;

	/**
	 * 积分触点
	 */
	public String bizSubType;

	/**
	 *扩展字段
	 */
	public Map<String, Object> context;
}
