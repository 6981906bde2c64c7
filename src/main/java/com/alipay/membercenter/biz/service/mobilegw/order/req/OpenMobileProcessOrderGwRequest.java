/*
 * Adds no fields; all of its content comes from the action, data map and base order fields.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 开启手机绑定的process请求对象
 *
 */
public class OpenMobileProcessOrderGwRequest extends CommonProcessOrderGwRequest implements Serializable
{
	public OpenMobileProcessOrderGwRequest()
	{

	}
}
