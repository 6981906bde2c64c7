package com.alipay.watch.common.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alipay.watch.common.rpc.proxy.RpcProxyReq;
import com.alipay.watch.common.rpc.proxy.RpcProxyRes;
import com.alipay.watch.common.rpc.proxy.RpcProxyService;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;

/** Outside local mode the gateway URL comes from the manifest's MGW; the common headers go with the call. */
@RunWith(RobolectricTestRunner.class)
public class RpcServiceFactoryTest {
    @After
    public void stop() {
        Gateway.stop();
    }

    @Test
    public void callGoesToManifestGatewayWithCommonHeaders() {
        Gateway.start();
        AtomicReference<String> crowd = new AtomicReference<>();
        Gateway.on("alipay.mobile.alideviceinfo.rpcProxy", (op, args, state) -> {
            crowd.set(Gateway.header("crowd"));
            return java.util.Collections.singletonMap("data", args.getJSONObject(0).getString("action"));
        });
        RpcProxyReq req = new RpcProxyReq();
        req.action = "echo";
        RpcProxyRes res = new RpcServiceFactory().createService(RpcProxyService.class).callProxy(req);
        assertEquals("echo", res.data);
        assertNotNull(crowd.get());
    }
}
