/*
 * Declares two gateway RPC calls, each keyed by the action string in its RpcAction annotation, and
 * both take a QueryBuyerReq.
 */
package com.alipay.android.watchsdk.rpc.barcode;

import gateway.client.framework.service.annotation.rpc.RpcAction;

public interface FacePayService {
    @RpcAction("alipay.livetradeprod.facepay.sdk.inside.queryOrderStatus")
    QueryBuyerResWrapper queryOrderStatus(QueryBuyerReq queryBuyerReq);

    /**
     * Returns void, so the caller gets no reply payload from this call.
     */
    @RpcAction("alipay.livetradeprod.facepay.sdk.inside.payResultAck")
    void payResultAck(QueryBuyerReq queryBuyerReq);
}
