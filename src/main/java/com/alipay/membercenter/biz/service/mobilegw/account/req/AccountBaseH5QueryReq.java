/*
 * Empty serializable request with no fields, so its type alone identifies the call.
 */
package com.alipay.membercenter.biz.service.mobilegw.account.req;

import java.io.Serializable;

/**
 * 查询账号安全基础信息 入参模型
 *
 */
public class AccountBaseH5QueryReq implements Serializable
{
	public AccountBaseH5QueryReq()
	{

	}

}
