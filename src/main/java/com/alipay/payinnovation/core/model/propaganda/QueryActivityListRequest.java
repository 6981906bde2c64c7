/*
 * Query for promotional activities, filtered by ad-slot source, trade number and a list of
 * activity types.
 */
package com.alipay.payinnovation.core.model.propaganda;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.List;

public class QueryActivityListRequest extends BaseOtpReq implements Serializable {

	/**
	 * 通过source来区分广告位
	 */
	public String source;
	
	/**
	 * 交易号
	 */
	public String tradeNo;
	/**
	 * 查询的活动类型列表
	 */
	public List<String> activityTypes;
}
