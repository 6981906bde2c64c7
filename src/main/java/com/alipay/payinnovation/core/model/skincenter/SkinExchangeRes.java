/*
 * Result of a skin exchange, returning the created order number.
 */
package com.alipay.payinnovation.core.model.skincenter;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class SkinExchangeRes extends BaseRpcResponse implements Serializable{

	/** 订单号 */
	public String orderId;
}
