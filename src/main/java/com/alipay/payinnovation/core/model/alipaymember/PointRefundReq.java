/*
 * Refund request identified by the business number and sub-type, with an open context map. Unlike
 * the deduct request, it carries no point count.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.Map;

public class PointRefundReq extends PointBaseReq implements Serializable {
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
