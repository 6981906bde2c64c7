/*
 * Result fields shared by the gateway responses; success starts false, so a response reads as
 * failed until code sets it.
 */
package com.alipay.membercenter.biz.service.mobilegw.resp;

import java.io.Serializable;

/**
 * 网关响应基础类
 */
public class BaseGwResponse implements Serializable{
	
	public String  resultCode;

	public String  message;

	public String guideOnFailure;

	public boolean  success=false;

}
