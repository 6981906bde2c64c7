/*
 * Gateway RPC interface whose methods are bound by @RpcAction to named operations; both return
 * wrappers whose bizResult is still a JSON string.
 */
package com.alipay.android.watchsdk.rpc.utp;

import gateway.client.framework.service.annotation.rpc.RpcAction;

/**
 * RPC calls for raw acquire orders.
 */
public interface OrderRawRpcService {
    @RpcAction("alipay.acquire.order.raw.createandpayment")
    ScanPayResWrapper createAndPayOrder(ScanPayReq scanPayReq);

    @RpcAction("alipay.acquire.order.raw.query")
    QueryPayResWrapper queryPayOrder(QueryPayReq queryPayReq);
}
