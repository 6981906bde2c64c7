/*
 * Empty serializable request with no fields, so its type alone identifies the call.
 */
package com.alipay.membercenter.biz.service.mobilegw.account.req;

import java.io.Serializable;

/**
 * 余额账户入参模型
 */
public class BalanceAccountReq implements Serializable
{
	public BalanceAccountReq()
	{

	}

}
