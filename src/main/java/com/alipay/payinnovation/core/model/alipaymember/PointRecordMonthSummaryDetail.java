/*
 * Month bucket of the point history. It pairs the acquired and used totals with that month's
 * PointRecordItem list, and PointRecordQueryRes holds a list of these.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.List;

public class PointRecordMonthSummaryDetail implements Serializable {
	/**
	 * 消费月份 yyyy-MM
	 */
	public String month;

	/**
	 * 获得的积分,不包括过期,扣减等
	 */
	public long acquiredPoint = 0;

	/**
	 * 使用的积分数
	 */
	public long usedPoint = 0;

	/**
	 * PointRecord列表
	 */
	public List<PointRecordItem> details;
}
