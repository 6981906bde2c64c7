/*
 * Adds no fields; it carries the inherited data map, context name list and order fields.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 托管账户解除后引导接口 的stateQuery的请求对象
 */
public class ReleasedGuideStateQueryRequest   extends CommonOrderStateQueryGwRequest implements Serializable
{
	public ReleasedGuideStateQueryRequest()
	{

	}
}
