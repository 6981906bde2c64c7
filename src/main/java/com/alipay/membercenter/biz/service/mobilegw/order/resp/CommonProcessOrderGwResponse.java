/*
 * Base result plus OrderContextData; the per-order process responses subclass it without adding
 * any fields.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;
import com.alipay.membercenter.service.model.orderbased.OrderContextData;

import java.io.Serializable;

public class CommonProcessOrderGwResponse  extends BaseGwResponse implements Serializable{
	
    public OrderContextData   contextData;
	
}
