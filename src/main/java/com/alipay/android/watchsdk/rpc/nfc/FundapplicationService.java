/*
 * Declares a single RPC call that confirms a watch scene-pay order, named by its RpcAction value.
 */
package com.alipay.android.watchsdk.rpc.nfc;

import gateway.client.framework.service.annotation.rpc.RpcAction;

public interface FundapplicationService {
    @RpcAction(value = "alipay.fundapp.scenepay.watch.order.confirm")
    FundapplicationResponse confirmScenePayOrder(FundapplicationRequest fundapplicationRequest);
}
