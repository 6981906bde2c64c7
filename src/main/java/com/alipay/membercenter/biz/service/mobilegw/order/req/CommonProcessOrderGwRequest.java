/*
 * Base process request that pairs an action string with a string data map. None of its subclasses
 * in these files adds fields of its own.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;
import java.util.Map;

/**
 * 业务的process接口请求对象
 *
 */
public class CommonProcessOrderGwRequest extends OrderBaseGwRequest implements Serializable
{

	/**
	 * 在对应业务中配置的action
	 */
	public String action;

	/**
	 * 业务的process接口传递给后端的数据信息
	 */
	public Map<String, String> data;

	public CommonProcessOrderGwRequest()
	{

	}

}
