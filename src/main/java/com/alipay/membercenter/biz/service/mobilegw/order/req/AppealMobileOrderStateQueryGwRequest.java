/*
 * Adds no fields; it uses the data map, context list and base order fields of its parent.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 申诉手机的state query请求对象
 *
 */
public class AppealMobileOrderStateQueryGwRequest extends CommonOrderStateQueryGwRequest implements Serializable
{
	public AppealMobileOrderStateQueryGwRequest()
	{

	}

}
