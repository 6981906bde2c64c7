/*
 * Order request that adds a receiver mobile number and email to the scene, site, order number and
 * mode it inherits from OrderBaseGwRequest.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 下发临时密码
 *
 */
public class AckCodeSendOrderGwReq extends OrderBaseGwRequest implements Serializable
{
	/**
	 * 接收方手机号
	 */
	public String mobileNo;

	/**
	 * 接收方站内信邮箱地址
	 */
	public String email;

	public AckCodeSendOrderGwReq()
	{

	}
}
