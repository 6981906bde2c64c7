/*
 * Adds no fields to CommonOrderStateQueryGwRequest; callers fill the inherited data map and
 * context list.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 *
 * 修改邮箱的state query请求对象
 *
 */
public class ModifyEmailOrderStateQueryGwRequest extends CommonOrderStateQueryGwRequest implements Serializable
{
	public ModifyEmailOrderStateQueryGwRequest()
	{

	}
}
