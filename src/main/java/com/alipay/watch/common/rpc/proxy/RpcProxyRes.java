/*
 * Proxy RPC response that adds a data string and a result code to BaseRpcResponse.
 */
package com.alipay.watch.common.rpc.proxy;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

public class RpcProxyRes extends BaseRpcResponse {
    public String data;
    public String resultCode;
}
