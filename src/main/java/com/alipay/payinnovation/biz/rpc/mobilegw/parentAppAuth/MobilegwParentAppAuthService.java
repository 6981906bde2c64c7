/*
 * Declares two gateway RPC operations, update and switch, for parent app authorization; both take
 * a WatchAppAuthReq and return a WatchAppAuthRes, so only the @RpcAction string distinguishes
 * them.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.parentAppAuth;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.watch.WatchAppAuthReq;
import com.alipay.payinnovation.core.model.watch.WatchAppAuthRes;

public interface MobilegwParentAppAuthService {

    @RpcAction("com.alipay.payinnovation.parentAppAuth.update")
    @RpcCall
    WatchAppAuthRes updateParentAppAuth(WatchAppAuthReq appAuthReq);


    @RpcAction("com.alipay.payinnovation.parentAppAuth.switch")
    @RpcCall
    WatchAppAuthRes parentAppAuthSwitch(WatchAppAuthReq appAuthReq);

}
