package com.alipay.watch.common.rpc.proxy;

import gateway.client.framework.service.annotation.rpc.RpcAction;

/**
 * rpc代理服务接口
 */
public interface RpcProxyService {

	/**
	 *
	 * @param request proxy rpc request params
	 * @return 代理调用的结果
	 */
	@RpcAction(value="alipay.mobile.alideviceinfo.rpcProxy")
	public RpcProxyRes callProxy(RpcProxyReq request);
}
