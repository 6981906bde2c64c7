package com.alipay.watch.common.rpc;

import com.alipay.watch.common.rpc.proxy.RpcProxyRes;

/**
 * A proxy call's outcome: the raw proxy response, and the parsed body when it reports success.
 */
public class RpcResult<T> {
    public T data;
    public RpcProxyRes proxyRes;
}
