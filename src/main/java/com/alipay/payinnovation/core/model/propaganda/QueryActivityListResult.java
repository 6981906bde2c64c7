/*
 * Activity query result, split into one major activity and a list of minor ones.
 */
package com.alipay.payinnovation.core.model.propaganda;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;
import java.util.List;

public class QueryActivityListResult extends BaseResp implements Serializable {

	/**
	 * 主活动
	 */
	public ActivityInfo major;

	/**
	 * 副活动列表
	 */
	public List<ActivityInfo> minorList;
	
}
