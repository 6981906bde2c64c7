package com.alipay.watch.ismis.rpc;

/**
 * SignatureClient obtains its implementation from RpcServiceFactory.createService, not from a
 * class of its own.
 */
public interface SignRpcService {

    @b.a.f.b.a.a.b_2("alipay.sictrlczone.getSignWithoutLogin")
    @b.a.f.b.a.a.c_2
    GetSignRespPB getSign(GetSignReqPB req);

}
