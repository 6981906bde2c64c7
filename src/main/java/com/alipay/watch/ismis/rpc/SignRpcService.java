/*
 * Declares the single remote signature call, taking GetSignReqPB and returning GetSignRespPB under
 * the named action.
 */
package com.alipay.watch.ismis.rpc;

public interface SignRpcService {

    @gateway.client.framework.service.annotation.rpc.RpcAction("alipay.sictrlczone.getSignWithoutLogin")
    @gateway.client.framework.service.annotation.rpc.RpcCall
    GetSignRespPB getSign(GetSignReqPB req);

}
