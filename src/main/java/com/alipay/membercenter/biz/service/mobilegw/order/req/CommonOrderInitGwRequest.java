/*
 * Base init request that adds a string data map to the OrderBaseGwRequest fields; the init
 * requests in these files extend it.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;
import java.util.Map;

/**
 * 业务的init接口请求对象
 *
 */
public class CommonOrderInitGwRequest extends OrderBaseGwRequest implements Serializable
{
	/**
	 * 业务的init接口传递给后端的数据信息
	 */
	public Map<String, String> data;

	public CommonOrderInitGwRequest()
	{

	}
}
