/*
 * Init request that adds a redirect URL string to the data map and base order fields it inherits.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 申诉手机init接口请求对象
 *
 */
public class AppealMobileOrderInitGwRequest extends CommonOrderInitGwRequest implements Serializable
{

	/**
	 * 页面跳转地址
	 */
	public String enterMobileRedirectUrl;

	public AppealMobileOrderInitGwRequest()
	{

	}
}
