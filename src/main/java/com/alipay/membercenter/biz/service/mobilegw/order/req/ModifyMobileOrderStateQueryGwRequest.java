/*
 * Adds no fields; state queries use the inherited data map and the list of context names.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 修改手机绑定的state query请求对象
 *
 */
public class ModifyMobileOrderStateQueryGwRequest extends CommonOrderStateQueryGwRequest implements Serializable
{

	public ModifyMobileOrderStateQueryGwRequest()
	{

	}

}
