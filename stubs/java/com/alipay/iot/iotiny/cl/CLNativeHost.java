// CLNativeHost: what a run uses (the apps created, invokeJsApi, jsApiResult). CLNative (the second,
// package-private class of this file; all its callers are in this package) stands in for the Java face
// of the mini-program engine native library libiotiny
// (com.alipay.iot.iotiny.cl.CLNative, whose n* methods are implemented in C and not available on the
// host). It follows the call sites: init/create/start/stop answer success and record what they were given
// (rocket, package buffer, start parameters, fired events); it keeps the CLJsApiBase objects handed to
// nAddJsApis and lets a run invoke a JS API by name (invokeJsApi), the way a mini program's JS would; the
// answer the API gives through its callback (nDoAndReleaseJsApiCallback) is kept for jsApiResult. No
// JavaScript runs: mini programs themselves do not run on the host.
package com.alipay.iot.iotiny.cl;

import android.view.Surface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CLNativeHost {
    /** One created app: what the host gave the engine. */
    public static final class App {
        public final CLBaseRocket rocket;
        public final ICLViewCallback viewCallback;
        public final List<CLJsApiBase> jsApis = new ArrayList<>();
        public final List<String> firedEvents = new ArrayList<>();
        public volatile String appId;
        public volatile byte[] pkgBuffer;
        public volatile String startParams;
        public volatile boolean started;

        App(CLBaseRocket rocket, ICLViewCallback viewCallback) {
            this.rocket = rocket;
            this.viewCallback = viewCallback;
        }
    }

    private CLNativeHost() {
    }


    public static App app(int rocketId) {
        return CLNative.APPS.get((long) rocketId);
    }

    public static List<Integer> rocketIds() {
        List<Integer> ids = new ArrayList<>();
        for (Long h : CLNative.APPS.keySet()) {
            ids.add(h.intValue());
        }
        return ids;
    }

    public static ICLNativeCallback nativeCallback() {
        return CLNative.nativeCallback;
    }

    /**
     * Calls the JS API named so on the app's kept API objects: an @CLJsApiSync method(String) answers at
     * once, an @CLJsApiAsync method(String, CLJsApiCallback) through its callback. Returns the callback
     * id whose answer jsApiResult gives (null until it answers); -2 when no API has that name.
     */
    public static int invokeJsApi(int rocketId, String name, String params) throws Exception {
        App app = app(rocketId);
        if (app == null) {
            return -42;
        }
        int callbackId = CLNative.CALLBACK_IDS.getAndIncrement();
        for (CLJsApiBase api : new ArrayList<>(app.jsApis)) {
            for (Method m : api.getClass().getMethods()) {
                if (!m.getName().equals(name)) {
                    continue;
                }
                if (m.isAnnotationPresent(CLJsApiAsync.class) && m.getParameterCount() == 2) {
                    m.invoke(api, params, new CLocalJsApiCallback(rocketId, callbackId));
                    return callbackId;
                }
                if (m.isAnnotationPresent(CLJsApiSync.class) && m.getParameterCount() == 1) {
                    Object r = m.invoke(api, params);
                    CLNative.RESULTS.put(callbackId, r == null ? "" : r.toString());
                    return callbackId;
                }
            }
        }
        return -2;
    }

    public static String jsApiResult(int callbackId) {
        return CLNative.RESULTS.get(callbackId);
    }
}

final class CLNative {
    static final Map<Long, CLNativeHost.App> APPS = new ConcurrentHashMap<>();
    static final Map<Integer, String> RESULTS = new ConcurrentHashMap<>();
    private static final AtomicInteger HANDLES = new AtomicInteger(1);
    static final AtomicInteger CALLBACK_IDS = new AtomicInteger(1);
    static volatile ICLNativeCallback nativeCallback;

    private CLNative() {
    }

    static int nInit(boolean debug, ICLNativeCallback callback, int pageWidth, int pageHeight, String storageDirectory, byte[] config, boolean enableConsoleLog) {
        nativeCallback = callback;
        return 0;
    }

    static String nGetVersionName() {
        return "host-standin";
    }

    static int nGetVersionCode() {
        return 1;
    }

    static long nCreateApp(CLBaseRocket rocket, ICLViewCallback viewCallback, String userData) {
        long handle = HANDLES.getAndIncrement();
        APPS.put(handle, new CLNativeHost.App(rocket, viewCallback));
        return handle;
    }

    static int nGetRocketId(long rocketHandle) {
        return (int) rocketHandle;
    }

    static int nStartApp(long rocketHandle, String appId, int width, int height, byte[] pkgBuffer, String startParams, boolean preload) {
        CLNativeHost.App app = APPS.get(rocketHandle);
        if (app == null) {
            return -42;
        }
        app.appId = appId;
        app.pkgBuffer = pkgBuffer;
        app.startParams = startParams;
        app.started = true;
        return 0;
    }

    static int nStopApp(long rocketHandle) {
        return APPS.remove(rocketHandle) == null ? -42 : 0;
    }

    static int nFireEvent(long rocketHandle, String appId, String eventName, String eventJsonParams) {
        CLNativeHost.App app = APPS.get(rocketHandle);
        if (app == null) {
            return -42;
        }
        app.firedEvents.add(eventName + " " + eventJsonParams);
        return 0;
    }

    static int nDoAndReleaseJsApiCallback(int rocketId, int callbackId, String jsonObjectResult) {
        RESULTS.put(callbackId, jsonObjectResult == null ? "" : jsonObjectResult);
        return 0;
    }

    static int nEvaluateJavascript(long rocketHandle, String jsCode) {
        return APPS.containsKey(rocketHandle) ? 0 : -42;
    }

    static int nOnSurfaceCreated(long rocketHandle, Surface surface) {
        return 0;
    }

    static int nOnSurfaceChanged(long rocketHandle, Surface surface) {
        return 0;
    }

    static int nOnSurfaceDestroyed(long rocketHandle) {
        return 0;
    }

    static int nAddJsApis(long rocketHandle, CLJsApiBase jsApi) {
        CLNativeHost.App app = APPS.get(rocketHandle);
        if (app == null) {
            return -42;
        }
        app.jsApis.add(jsApi);
        return 0;
    }

    static int nRequestVsync(long rocketHandle) {
        return 0;
    }

    static boolean nOnTouchEvent(long rocketHandle, int x, int y, int action, long eventTime) {
        return false;
    }

    static boolean nOnKeyEvent(long rocketHandle, int action, int keyCode) {
        return false;
    }
}
