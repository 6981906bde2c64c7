package com.alipay.watch.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alipay.iot.iotiny.cl.CLNativeHost;
import com.alipay.watch.binding.RocketCallbackImpl;
import com.alipay.watch.WatchApplicationImpl;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.micro.app.MicroApplicationManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.gateway.GameHandlers;
import standin.gateway.Gateway;

/**
 * Job: a mini program is launched by its app id, its package downloaded (forceUpdate) or the older one
 * started first (other strategies); its JS API calls answer through the host's APIs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
public class RocketJobTest {
    @After
    public void stop() {
        Gateway.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Publishes, loads the app configs, launches the app id as the launcher does; returns the engine's app. */
    static CLNativeHost.App launch(String appId, byte[] pkg, String strategy) throws Exception {
        GameHandlers.publishMiniProgram("bound_all_apps", appId, "demo", pkg, strategy);
        AppCenterManager.getInstance().fetchBoundAppConfigs();
        await(() -> AppCenterManager.getInstance().getAppConfig(appId) != null
                && AppCenterManager.getInstance().getAppConfig(appId).appDynamicInfo.md5 != null
                && AppCenterManager.getInstance().getAppConfig(appId).appDynamicInfo.startStrategy.equals(strategy));
        RocketManager.getInstance().setEngine(new RocketCallbackImpl());
        MicroApplicationManager.getInstance().launch("", appId, new org.json.alipay.JSONObject());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(RocketActivity.class, intent).setup();
        CLNativeHost.App[] app = new CLNativeHost.App[1];
        await(() -> {
            for (int id : CLNativeHost.rocketIds()) {
                CLNativeHost.App a = CLNativeHost.app(id);
                if (a.started && appId.equals(a.appId)) {
                    app[0] = a;
                }
            }
            return app[0] != null;
        });
        return app[0];
    }

    static JSONObject call(int rocketId, String api, String params) throws Exception {
        int cb = CLNativeHost.invokeJsApi(rocketId, api, params);
        await(() -> CLNativeHost.jsApiResult(cb) != null);
        return new JSONObject(CLNativeHost.jsApiResult(cb));
    }

    @Test
    public void jsApisAnswerThroughTheHost() throws Exception {
        Gateway.start();
        byte[] pkg = "mini program v1".getBytes("UTF-8");
        CLNativeHost.App app = launch("2021000000000003", pkg, "forceUpdate");
        assertEquals(new String(pkg, "UTF-8"), new String(app.pkgBuffer, "UTF-8"));
        int id = CLNativeHost.rocketIds().get(CLNativeHost.rocketIds().size() - 1);
        call(id, "setStorage", "{\"key\":\"level\",\"value\":\"7\"}");
        assertEquals("7", call(id, "getStorage", "{\"key\":\"level\"}").getString("value"));
        assertTrue(call(id, "getUserDetail", "{}").getBoolean("success"));
        JSONObject rpc = call(id, "rpc", "{\"operationType\":\"com.alipay.payinnovation.watchAppCenter.appPreCheck\","
                + "\"requestData\":\"{\\\"appId\\\":\\\"2021000000000003\\\"}\"}");
        assertTrue(rpc.getBoolean("success"));
        assertTrue(rpc.getString("data").contains("appPreCheckInfos"));
    }

    @Test
    public void otherStrategyStartsTheOlderPackageAndFetchesTheNewOne() throws Exception {
        Gateway.start();
        launch("2021000000000004", "v1".getBytes("UTF-8"), "forceUpdate");
        CLNativeHost.App second = launch("2021000000000004", "v2".getBytes("UTF-8"), "normal");
        assertEquals("v1", new String(second.pkgBuffer, "UTF-8"));
        String url = AppCenterManager.getInstance().getAppConfig("2021000000000004").appDynamicInfo.downloadUrl;
        await(() -> com.alipay.watch.rocket.amr.AmrPathUtils.isAmrFileExisted("2021000000000004", url));
        assertNotNull(url);
    }
}
