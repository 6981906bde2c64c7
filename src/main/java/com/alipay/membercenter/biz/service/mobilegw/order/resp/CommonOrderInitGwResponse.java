/*
 * Base result plus an order number; the appeal, email, mobile, open-mobile and login-password init
 * responses extend it.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;

import java.io.Serializable;

public class CommonOrderInitGwResponse extends BaseGwResponse implements Serializable {

	public String orderNo;
	
}
