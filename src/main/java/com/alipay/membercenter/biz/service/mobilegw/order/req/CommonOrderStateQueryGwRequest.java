/*
 * Base state-query request that adds a string data map and a list of names to claim from context.
 * None of its subclasses in these files adds fields.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 业务的order state query接口请求对象
 *
 */
public class CommonOrderStateQueryGwRequest extends OrderBaseGwRequest implements Serializable
{

	/**
	 * 业务的state query接口传递给后端的数据信息
	 */
	public Map<String, String>	data;

	/**
	 * 需要从上下文申领的值列表
	 */
	public List<String> contextRequiredActions;

	public CommonOrderStateQueryGwRequest()
	{

	}
}
