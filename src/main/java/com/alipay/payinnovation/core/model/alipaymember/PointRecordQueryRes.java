/*
 * History response that holds the month summaries alongside the inherited balance and open status.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;
import java.util.List;

public class PointRecordQueryRes extends PointBalanceRes implements Serializable {
	/**
	 * 按月汇总的积分记录列表
	 */
	public List<PointRecordMonthSummaryDetail> summaries;

}
