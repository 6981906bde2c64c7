/*
 * Declares one gateway RPC operation, proxy, which takes an RpcProxyReq and returns an RpcProxyRes
 * under a single action name.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.proxy;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.rpc.RpcProxyReq;
import com.alipay.payinnovation.core.model.rpc.RpcProxyRes;

/**
 * rpc调用代理接口
 */
public interface RpcProxyFacade {

    @RpcAction("alipay.mobile.alideviceinfo.rpcProxy") @RpcCall RpcProxyRes proxy(RpcProxyReq req);
}
