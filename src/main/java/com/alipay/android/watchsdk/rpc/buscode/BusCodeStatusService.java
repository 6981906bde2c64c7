package com.alipay.android.watchsdk.rpc.buscode;

import rpc.client.transport.service.annotation.operation.RpcAction;

/**
 * Bus code status RPC; the action string must match the server operation exactly.
 */
public interface BusCodeStatusService {

    @RpcAction("com.alideviceinfo.transport.query.queryStatus")
    QueryStatusRes queryStatus(QueryStatusReq req);

}
