package com.alipay.mobilesecurity.core.model;

import java.io.Serializable;

/**
 * 定义终端唯一标志结构
 * 
 */
public class Tid implements Serializable {
	/**
	 * 终端唯一标志
	 */
	public String tid;
	/**
	 * IMEI码
	 */
	public String imei;
	/**
	 * IMSI码
	 */
	public String imsi;
	/**
	 * 虚拟IMEI
	 */
	public String vimei;
	/**
	 * 虚拟IMSI
	 */
	public String vimsi;

	/**
	 * 终端唯一标志业务标识
	 */
	public String clientKey;

}
