/*
 * One RPC method that maps a RouteCommandReq to a RouteRes through its RpcAction name.
 */
package com.alipay.android.watchsdk.rpc.scanpay;

import gateway.client.framework.service.annotation.rpc.RpcAction;

public interface RouteService {

    @RpcAction(value = "alipay.mobilecodec.route")
    public RouteRes route(RouteCommandReq req);

}
