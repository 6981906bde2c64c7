/*
 * Gateway response that adds five strings to BaseGwResponse: bizId, verifyId, verify status,
 * mobile and email. All of them start null.
 */
package com.alipay.membercenter.biz.service.mobilegw.account.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;

import java.io.Serializable;

/**
 * 
 *  查询认证基础信息异步接口@返回模型
 *
 *
 */
public class AccountBaseInfoResp extends BaseGwResponse implements Serializable
{
	public String bizId;
	
	public String verifyId;
	
	public String verifyStatus;
	
	public String mobile;
	
	public String email;
}
