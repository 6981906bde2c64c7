/*
 * Adds no fields to CommonProcessOrderGwRequest; only its type sets it apart from the other
 * process requests.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 托管账户解除后引导接口的process对象
 */
public class ReleasedGuideProcessRequest  extends CommonProcessOrderGwRequest implements Serializable
{
	public ReleasedGuideProcessRequest()
	{

	}
}
