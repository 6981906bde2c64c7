/*
 * Root of every order request here, holding the scene code, site code, order number and operation
 * mode.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.req;

import java.io.Serializable;

/**
 * 所有流水接口的基础请求对象
 *
 */
public class OrderBaseGwRequest implements Serializable
{
	/**
	 * 业务场景码
	 */
	public String bizSceneCode;

	/**
	 * 站点标识
	 */
	public String siteCode = "1";

	/**
	 * 流水号
	 */
	public String orderNo;

	/**
	 * 操作模式
	 */
	public String operationMode;

	public OrderBaseGwRequest()
	{

	}
}
