/*
 * Declares one gateway RPC, keyed by its RpcAction string, that takes a QueryStatusReq and returns
 * a QueryStatusRes.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import gateway.client.framework.service.annotation.rpc.RpcAction;

public interface BusCodeStatusService {

    @RpcAction("com.alideviceinfo.transport.query.queryStatus")
    QueryStatusRes queryStatus(QueryStatusReq req);

}
