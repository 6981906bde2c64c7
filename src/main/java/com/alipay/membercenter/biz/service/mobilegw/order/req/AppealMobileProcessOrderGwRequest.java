/*
 * Adds no fields; the action string and data map come from CommonProcessOrderGwRequest.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 申诉手机的process请求对象
 *
 */
public class AppealMobileProcessOrderGwRequest extends CommonProcessOrderGwRequest implements Serializable
{
	public AppealMobileProcessOrderGwRequest()
	{

	}

}
