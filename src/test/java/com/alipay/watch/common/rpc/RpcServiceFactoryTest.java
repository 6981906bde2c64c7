/*
 * Calls the proxy service that the RPC factory builds against the test gateway. The first test
 * saves a profile through the proxy and finds it both in the answer and in the gateway's state. It
 * then registers a handler that echoes request headers to check the crowd and OS-type headers. The
 * second test removes the MGW manifest entry, so the call fails with an RpcException naming the
 * default host and the gateway records nothing.
 */
package com.alipay.watch.common.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.common.rpc.proxy.RpcProxyReq;
import com.alipay.watch.common.rpc.proxy.RpcProxyRes;
import com.alipay.watch.common.rpc.proxy.RpcProxyService;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.CoreHandlers;
import standin.gateway.Gateway;

/** Outside local mode the gateway URL is the manifest's MGW (the stand-in); the common headers go with each call. */
@RunWith(RobolectricTestRunner.class)
public class RpcServiceFactoryTest {
    @After
    public void stop() {
        // Stops the gateway after each test so one started here does not carry into the next.
        Gateway.stop();
    }

    @Test
    public void proxyCallReachesManifestGatewayWithCommonHeaders() {
        Gateway.start();
        RpcProxyReq req = new RpcProxyReq();
        req.bizType = "profile";
        req.action = "save";
        req.extParams = new HashMap<>();
        req.extParams.put("profile", "{\"dice\":3}");
        RpcProxyRes res = new RpcServiceFactory().createService(RpcProxyService.class).callProxy(req);
        // The answer's data field is a JSON string, and parsing it into ProfileRes returns the
        // saved profile text unchanged.
        ProfileRes profile = JSON.parseObject(res.data, ProfileRes.class);
        assertEquals("{\"dice\":3}", profile.profile);
        assertNotNull(Gateway.state().get("core.profile"));

        // The handler joins the crowd header with the header named by the action, so action
        // "osType" yields "CHILD/android" when both headers are sent.
        CoreHandlers.proxy("headers", (action, args, state) -> Gateway.header("crowd") + "/" + Gateway.header(action));
        req.bizType = "headers";
        req.action = "osType";
        res = new RpcServiceFactory().createService(RpcProxyService.class).callProxy(req);
        assertEquals("CHILD/android", JSON.parseObject(res.data, String.class));
    }

    /** Without the manifest's MGW the fixed default URL is called, not the stand-in (unreachable here). */
    @Test
    public void withoutManifestGatewayTheDefaultUrlIsCalled() {
        Gateway.start();
        Application app = WatchApplication.getApplication();
        // Robolectric's mutable package info lets the test drop MGW from the app's own manifest
        // meta-data before any service is created.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("MGW");
        RpcProxyReq req = new RpcProxyReq();
        req.bizType = "profile";
        req.action = "save";
        req.extParams = new HashMap<>();
        req.extParams.put("profile", "{}");
        RpcException e = assertThrows(RpcException.class, () -> new RpcServiceFactory().createService(RpcProxyService.class).callProxy(req));
        // The message doubles as the assertion text, so a failure shows which URL was actually
        // tried.
        assertTrue(e.getMessage(), e.getMessage().contains("mobilegw.example"));
        // An empty profile entry shows the request never reached the test gateway.
        assertNull(Gateway.state().get("core.profile"));
    }
}
