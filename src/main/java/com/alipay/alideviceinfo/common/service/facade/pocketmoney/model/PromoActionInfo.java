/*
 * Public-field response model, extending BaseRpcResponse and Serializable, that carries a
 * promotion flag (false by default), campaign id, action step, red packet amount as text, expiry
 * date, validity days and a child uid.
 */
package com.alipay.alideviceinfo.common.service.facade.pocketmoney.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.Date;

public class PromoActionInfo extends BaseRpcResponse implements Serializable {

	public boolean promoShow	= false;

	public String				campId;

	public String				promoActionStep;

	public String				redPacketAmount;

	public Date				    redPacketExpireTime;                      // 红包到期日期

	public Integer				redPacketValidDays;                       // 红包有效期（多少天）
	public String childUid;
}
