/*
 * One page of red packet entries plus their summed amount, kept as a string like each entry's
 * amount.
 */
package com.alipay.payinnovation.core.model.propaganda;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;
import java.util.List;

public class GetRedPacketListResult extends BaseResp implements Serializable {

	/**
	 * 红包列表数据
	 */
	public List<RedPacketInfo> redPacketInfoList;
	/**
	 * 总金额：金额和
	 */
	public String totalAmount;
	
	
}
