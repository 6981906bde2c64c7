package com.alipay.watch.common.rpc;

import com.alipay.watch.common.rpc.proxy.RpcProxyReq;
import com.alipay.watch.common.rpc.proxy.RpcProxyRes;
import com.alipay.watch.common.rpc.proxy.RpcProxyService;
import com.alipay.watch.log.WatchLogger;

/**
 * Sends requests through the gateway's proxy operation; never returns null: a failed call answers
 * success false with the reason as memo.
 */
public class RpcProxyClient {
    private static final RpcProxyClient INSTANCE = new RpcProxyClient();

    public static RpcProxyClient getInstance() {
        return INSTANCE;
    }

    public RpcProxyRes invoke(RpcProxyReq req) {
        RpcProxyRes res = null;
        String memo = null;
        try {
            res = new RpcServiceFactory().createService(RpcProxyService.class).callProxy(req);
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("RpcProxyClient", req.bizType + "." + req.action, t);
            memo = t.getMessage();
        }
        if (res == null) {
            res = new RpcProxyRes();
            res.success = false;
            res.memo = memo;
        }
        return res;
    }
}
