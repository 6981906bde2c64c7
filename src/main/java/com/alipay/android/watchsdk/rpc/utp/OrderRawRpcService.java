package com.alipay.android.watchsdk.rpc.utp;

import b.a.f.b.a.a.b_2;

/**
 * RPC calls for raw acquire orders.
 */
public interface OrderRawRpcService {
    /**
     * The annotation value is the remote operation name that is invoked.
     */
    @b_2("alipay.acquire.order.raw.createandpayment")
    ScanPayResWrapper createAndPayOrder(ScanPayReq scanPayReq);

    @b_2("alipay.acquire.order.raw.query")
    QueryPayResWrapper queryPayOrder(QueryPayReq queryPayReq);
}
