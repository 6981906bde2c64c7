/*
 * Adds no fields; callers set the inherited action and data map of CommonProcessOrderGwRequest.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 修改email绑定的process请求对象
 *
 */
public class ModifyEmailProcessOrderGwRequest extends CommonProcessOrderGwRequest implements Serializable
{
	public ModifyEmailProcessOrderGwRequest()
	{

	}
}
