package com.alipay.watch.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.iot.iotiny.cl.CLJsApiBase;
import com.alipay.iot.iotiny.cl.CLNativeHost;
import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.binding.RocketCallbackImpl;
import com.alipay.watch.WatchApplicationImpl;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.rocket.amr.AmrDownloader;
import com.alipay.watch.rocket.amr.AmrPathUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.alipay.stream.ismipcore.manager.Microphone;

import standin.asr.AsrServer;
import standin.gateway.GameHandlers;

/**
 * Job: a mini program is launched by its app id; with an older package kept and a strategy other than
 * forceUpdate the older one starts while the new one is fetched (MD5-checked); its JS API calls answer
 * through the host's APIs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the speech stand-in's wss
public class RocketJobTest {
    /** The downloader is a process singleton that makes its folders once; each test is a new app with new folders. */
    @Before
    public void packageFolders() {
        new java.io.File(AmrPathUtils.getTmpDirPath()).mkdirs();
        new java.io.File(AmrPathUtils.getFilesDirPath()).mkdirs();
    }

    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @After
    public void stop() throws InterruptedException {
        com.alipay.watch.game.GameRun.closeApps("2021000000000003", "30000013");
        AsrServer.shutdown();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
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
        // the engine runs already (an earlier mini program of this process started it): the older-package
        // path loads from a worker thread and would otherwise open the engine's loading dialog there
        RocketManager.getInstance().init(RuntimeEnvironment.getApplication(), null);
        await(() -> RocketManager.getInstance().isReady());
        MicroApplicationManager.getInstance().launch("", appId, new org.json.alipay.JSONObject());
        RocketActivity activity = Robolectric.buildActivity(RocketActivity.class, Steps.nextStarted("RocketActivity")).setup().get();
        // the display hands the engine's texture view its surface once the view is shown (no GPU here)
        await(() -> findTexture(activity.getWindow().getDecorView()) != null);
        TextureView texture = findTexture(activity.getWindow().getDecorView());
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(1), 320, 320);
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

    static TextureView findTexture(View v) {
        if (v instanceof TextureView) {
            return (TextureView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextureView t = findTexture(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static JSONObject call(int rocketId, String api, String params) throws Exception {
        int cb = CLNativeHost.invokeJsApi(rocketId, api, params);
        await(() -> CLNativeHost.jsApiResult(cb) != null);
        return new JSONObject(CLNativeHost.jsApiResult(cb));
    }

    @Test
    public void aStartAskedForOnceTheEngineIsReadyIsAnswered() throws Exception {
        RocketManager.getInstance().setEngine(new RocketCallbackImpl());
        RocketManager.getInstance().init(RuntimeEnvironment.getApplication(), null);
        await(() -> RocketManager.getInstance().isReady());
        boolean[] started = new boolean[1];
        RocketManager.getInstance().init(RuntimeEnvironment.getApplication(), new RocketEngine.StartCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess() {
                started[0] = true;
            }
        });
        await(() -> started[0]);
    }

    @Test
    public void olderPackageStartsWhileTheNewOneIsFetchedAndJsApisAnswer() throws Exception {
        BindSteps.bind();
        String appId = "2021000000000003";
        // a package kept from an earlier session
        String v1 = GameHandlers.publishMiniProgram("bound_all_apps", appId, "demo", "v1".getBytes("UTF-8"), "forceUpdate");
        AmrDownloader.getInstance().download(appId, v1);
        await(() -> AmrPathUtils.isAmrFileExisted(appId, v1));
        // release v2 with a strategy other than forceUpdate: the older package starts, v2 is fetched after
        CLNativeHost.App app = launch(appId, "v2".getBytes("UTF-8"), "normal");
        assertEquals("v1", new String(app.pkgBuffer, "UTF-8"));
        String v2 = AppCenterManager.getInstance().getAppConfig(appId).appDynamicInfo.downloadUrl;
        await(() -> AmrPathUtils.isAmrFileExisted(appId, v2));

        // the mini program's JS API calls answer through the host
        int id = CLNativeHost.rocketIds().get(CLNativeHost.rocketIds().size() - 1);
        call(id, "setStorage", "{\"key\":\"level\",\"value\":\"7\"}");
        assertEquals("7", call(id, "getStorage", "{\"key\":\"level\"}").getString("value"));
        assertTrue(call(id, "getUserDetail", "{}").getBoolean("success"));
        JSONObject rpc = call(id, "rpc", "{\"operationType\":\"com.alipay.payinnovation.watchAppCenter.appPreCheck\","
                + "\"requestData\":\"{\\\"appId\\\":\\\"2021000000000003\\\"}\"}");
        assertTrue(rpc.getBoolean("success"));
        assertTrue(rpc.getString("data").contains("appPreCheckInfos"));
        // a call the host cannot serve is still answered
        assertFalse(call(id, "rpc", "{\"requestData\":\"{}\"}").getBoolean("success"));
        assertEquals(CLJsApiBase.CL_JS_API_CODE_PARAM_ERROR, call(id, "playAudio", "{}").getInt("error"));
        // speech input through the host: the final text reaches the mini program as its ASRResult event
        AsrServer.start("asr-gateway.example", 443, new java.io.File("target/asr-standin"));
        Microphone.speak(new java.io.File("target/asr-rocket"), 2.5, 8000);
        call(id, "startAsr", "{}");
        Thread.sleep(1500);
        call(id, "stopAsr", "{}");
        await(() -> app.firedEvents.stream().anyMatch(e -> e.startsWith("ASRResult ") && e.contains("heard ")));
    }
}
