/*
 * Gateway response with two Boolean flags. Because they are boxed, each may be null, so readers
 * must tell an unset flag from false.
 */
package com.alipay.membercenter.biz.service.mobilegw.account.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;

import java.io.Serializable;

/**
 * 余额账户出参模型
 *
 */
public class BalanceAccountResp extends BaseGwResponse implements Serializable
{

	//是否kyc通过
	public Boolean kycPassed;

	//是否开通余额账户
	public Boolean balanceAccountOpened;

	public BalanceAccountResp()
	{

	}

}
