/*
 * Adds no fields; it sends only the four base order fields.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 账号托管解除后引导信息请求
 */
public class ReleasedGuidRefreshReq  extends OrderBaseGwRequest implements Serializable
{
	public ReleasedGuidRefreshReq()
	{

	}
}
