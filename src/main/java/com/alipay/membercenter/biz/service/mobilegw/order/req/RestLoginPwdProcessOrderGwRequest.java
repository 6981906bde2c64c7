/*
 * Adds no fields; the inherited action string and data map carry the whole process input.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 重置登录密码process接口请求对象
 *
 */
public class RestLoginPwdProcessOrderGwRequest extends CommonProcessOrderGwRequest implements Serializable
{

	public RestLoginPwdProcessOrderGwRequest()
	{

	}
}
