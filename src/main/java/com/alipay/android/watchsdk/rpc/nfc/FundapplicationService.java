package com.alipay.android.watchsdk.rpc.nfc;

import app.rpc.annotation.RpcAction;

public interface FundapplicationService {
    /**
     * Remote action name. The server routes the call by this string.
     */
    @RpcAction(value = "alipay.fundapp.scenepay.watch.order.confirm")
    FundapplicationResponse confirmScenePayOrder(FundapplicationRequest fundapplicationRequest);
}
