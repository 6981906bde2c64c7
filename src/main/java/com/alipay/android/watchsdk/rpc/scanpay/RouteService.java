package com.alipay.android.watchsdk.rpc.scanpay;

import app.rpc.annotation.RpcAction;

public interface RouteService {

    /**
     * Remote action name. The server routes the call by this string.
     */
    @RpcAction(value = "alipay.mobilecodec.route")
    public RouteRes route(RouteCommandReq req);

}
