/*
 * Holds the process-wide engine instance and supplies a fallback engine while none is registered,
 * so getInstance never returns null. setInstance accepts one non-null instance once and rejects
 * later calls, throwing if the registered engine is in debug mode. The fallback engine refuses
 * init and hands out whatever callback setNativeCallbackFallback last stored. On a real engine,
 * init runs once: it records the debug flag and calls the registerPlatformView hook.
 */
package com.alipay.iot.iotiny.cl;

import android.util.Log;

/**
 * Rocket 引擎基础类
 */
public abstract class RocketEngineBase<T extends ICLNativeCallback> {
    private static final String TAG = "RocketEngineBase";

    private static volatile RocketEngineBase<? extends ICLNativeCallback> sInstance;
    private static volatile CLNativeCallbackFallback sNativeCallbackFallback;

    public static RocketEngineBase<? extends ICLNativeCallback> getInstance() {
        if (sInstance == null) {
            // Each call made before setInstance succeeds logs an error and returns the fallback.
            Log.e(TAG, "[RocketEngineBase#getInstance] failed. sInstance cannot be null");
            return sInstanceFallback;
        }
        return sInstance;
    }

    public static synchronized void setInstance(RocketEngineBase<? extends ICLNativeCallback> instance) {
        if (instance == null) {
            CLog.e(TAG, "[RocketEngineBase#ctor] failed. instance cannot be null");
            return;
        }
        // The debug flag checked belongs to the engine already registered, so a second
        // registration throws only if that engine was initialized with debug on.
        if (sInstance != null) {
            CLog.e(TAG, "[RocketEngineBase#ctor] failed. sInstance should be null");
            if (sInstance.isDebug()) {
                throw new RuntimeException("[RocketEngineBase#ctor] failed. sInstance should be null");
            }
            return;
        }
        sInstance = instance;
    }

    public static void setNativeCallbackFallback(CLNativeCallbackFallback nativeCallbackFallback) {
        Log.i(TAG, "[RocketEngineBase#setNativeCallbackFallback] enter");
        // A null argument is logged but still stored, which clears any fallback callback set
        // earlier.
        if (nativeCallbackFallback == null) {
            Log.e(TAG, "[RocketEngineBase#setNativeCallbackFallback] failed. nativeCallbackFallback cannot be null");
        }
        sNativeCallbackFallback = nativeCallbackFallback;
    }

    /**
     * getRocketEngineCallback reads sNativeCallbackFallback on every call, so a callback set later
     * is seen without rebuilding this object; it returns null while none is set.
     */
    private static final RocketEngineBase<ICLNativeCallback> sInstanceFallback = new RocketEngineBase<ICLNativeCallback>() {
        @Override
        public ICLNativeCallback getRocketEngineCallback() {
            return sNativeCallbackFallback;
        }

        @Override
        public synchronized int init(boolean isDebug) {
            // Throws when asked for debug mode, otherwise returns CL_RES_DO_NOT_SUPPORT; in both
            // cases isInitialized stays false.
            CLog.e(TAG, "[RocketEngineBase#init] failed. RocketEngineBase#init is not supported. pls replace with RocketEngine#init or RocketEngineRemote#init");
            if (isDebug) {
                throw new RuntimeException("[RocketEngineBase#init] failed. RocketEngineBase#init is not supported. pls replace with LocalRocketEngine#init or RemoteRocketEngine#init");
            }
            return CLConstant.CL_RES_DO_NOT_SUPPORT;
        }

        @Override
        public int getVersionCode() {
            return 0;
        }

        @Override
        public String getVersionName() {
            return "fallback";
        }
    };

    // 是否已经初始化
    private volatile boolean isInitialized = false;
    private volatile boolean mDebug = false;

    public abstract T getRocketEngineCallback();

    /**
     * 引擎版本号
     */
    public abstract int getVersionCode();
    /**
     * 引擎版本名
     */
    public abstract String getVersionName();

    /**
     * 注册 PlatformView
     */
    protected void registerPlatformView() {
    }

    /**
     * Synchronized so that two concurrent calls cannot both pass the isInitialized check; the
     * second call gets CL_RES_ALREADY_DID and leaves the debug flag unchanged. A successful call
     * returns 0.
     */
    protected synchronized int init(boolean isDebug) {
        if (isInitialized) {
            CLog.e(TAG, "[RocketEngineBase#init] failed. already initialized");
            return CLConstant.CL_RES_ALREADY_DID;
        } else {
            CLog.i(TAG, "[RocketEngineBase#init] with version_code=" + getVersionCode() + ", version_name=" + getVersionName());
        }
        isInitialized = true;
        mDebug = isDebug;

        // 注册 PlatformView
        registerPlatformView();

        return 0;
    }


    public boolean isDebug() {
        return mDebug;
    }

    public boolean isInitialized() {
        return isInitialized;
    }
}
