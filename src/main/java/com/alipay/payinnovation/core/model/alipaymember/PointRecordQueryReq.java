/*
 * History page request. type picks the current month or history, and the two since-ids anchor
 * paging of inflow and outflow. pageSize is 0 unless it is set.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import java.io.Serializable;

public class PointRecordQueryReq extends PointBaseReq implements Serializable {
	/**
	 * 0:标示当月流水, 1:标示历史流水
	 */
	public int type = 0;

	/**
	 * 流水id,用于翻页时的平滑一致
	 */
	public String flowinSinceId;

	/**
	 * 流出id,用于翻页时的平滑一致
	 */
	public String flowoutSinceId;

	/**
	 * 一页个数
	 */
	public int pageSize = 0;
}
