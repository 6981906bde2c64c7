/*
 * Serializable request of four public string fields, all null until the caller sets them.
 */
package com.alipay.membercenter.biz.service.mobilegw.account.req;

import java.io.Serializable;

public class AccountBaseInfoReq implements Serializable
{
	public String accInfoType;
	
	public String bizId;
	
	public String envData;

	public String bizSourceCode;
}
