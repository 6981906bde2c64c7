/*
 * Adds no fields to CommonOrderStateQueryGwRequest; its site code still defaults to "1" through
 * OrderBaseGwRequest.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 重置登录密码state query接口请求对象
 *
 */
public class RestLoginPwdOrderStateQueryGwRequest extends CommonOrderStateQueryGwRequest implements Serializable
{

	public RestLoginPwdOrderStateQueryGwRequest()
	{

	}

}
