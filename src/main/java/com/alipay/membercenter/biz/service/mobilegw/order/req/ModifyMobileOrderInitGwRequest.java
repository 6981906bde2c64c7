/*
 * Init request that adds an initAndQuery string to the inherited fields; when left null it is the
 * "not passed" case.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 修改手机绑定init接口请求对象
 *
 */
public class ModifyMobileOrderInitGwRequest extends CommonOrderInitGwRequest implements Serializable
{

	/**
	 * 是否是两步合一 Y/不传
	 */
	public String initAndQuery;

	public ModifyMobileOrderInitGwRequest()
	{

	}

}
