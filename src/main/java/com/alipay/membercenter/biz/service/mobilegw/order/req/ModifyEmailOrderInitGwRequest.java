/*
 * Adds no fields; only its type sets it apart from CommonOrderInitGwRequest.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 修改邮箱init接口请求对象
 *
 */
public class ModifyEmailOrderInitGwRequest extends CommonOrderInitGwRequest implements Serializable
{
	public ModifyEmailOrderInitGwRequest()
	{

	}
}
