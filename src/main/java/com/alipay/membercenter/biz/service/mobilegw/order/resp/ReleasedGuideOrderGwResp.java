/*
 * Base result carrying a new order number alongside OrderContextData; it extends BaseGwResponse
 * directly rather than any of the common order-response classes.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;
import com.alipay.membercenter.service.model.orderbased.OrderContextData;

import java.io.Serializable;

public class ReleasedGuideOrderGwResp extends BaseGwResponse implements Serializable{
	

	public String newOrderNo;
	
	
    public  OrderContextData   contextData;

}
