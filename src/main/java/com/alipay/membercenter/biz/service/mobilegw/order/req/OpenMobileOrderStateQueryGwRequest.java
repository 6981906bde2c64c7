/*
 * Adds no fields to CommonOrderStateQueryGwRequest; only its type sets it apart from the other
 * state-query requests here.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 开启手机的state query请求对象
 *
 */
public class OpenMobileOrderStateQueryGwRequest extends CommonOrderStateQueryGwRequest implements Serializable
{

	public OpenMobileOrderStateQueryGwRequest()
	{

	}

}
