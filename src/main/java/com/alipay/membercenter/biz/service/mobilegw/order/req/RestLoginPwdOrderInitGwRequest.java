/*
 * Adds no fields; callers fill the inherited data map and base order fields for init.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 重置登录密码init接口请求对象
 *
 */
public class RestLoginPwdOrderInitGwRequest extends CommonOrderInitGwRequest implements Serializable
{

	public RestLoginPwdOrderInitGwRequest()
	{

	}
}
