/*
 * Serializable holder, with no logic, of the requesting terminal's environment: session and client
 * ids, client and server addresses, PCID values, proxy details and a desktop-control flag;
 * ServiceContext carries it as operationEnv.
 */
package com.alipay.mobilesecurity.common.service.model.context;

import java.io.Serializable;

/**
 * 运行环境，请求的前端terminal 环境信息
 */
public class OperationEnv implements Serializable {
	/**
	 * 客户端会话环境id
	 */
	public  String sessionId;
	/**
	 * 客户端id
	 */
	public  String clientId;
	/**
	 * 终端的ip
	 */
	public  String clientIp ;
	/**
	 * 终端的mac
	 */
	public  String clientMac;
	/**
	 * 服务器的ip
	 */
	public  String serverIp;
	/**
	 * 服务器主机名
	 */
	public  String serverName ;
	/** 终端PCID信息 **/
	public String clientPCIDGuid;
	public String clientPCIDHwid;
	public String clientPCIDMac;
	
	public String proxyIP;
	public String proxyPort;
	
	/** 是否支持桌面控制 */
	public boolean controlSupported = false;
	
	public String tid;

}
