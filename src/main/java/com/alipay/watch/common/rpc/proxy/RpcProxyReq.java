/*
 * Request type for the proxy RPC call that adds nothing to BaseRpcReq.
 */
package com.alipay.watch.common.rpc.proxy;

public class RpcProxyReq extends BaseRpcReq {
}
