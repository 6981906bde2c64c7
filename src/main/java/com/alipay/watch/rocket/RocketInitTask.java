package com.alipay.watch.rocket;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.LocalRocketEngine;
import com.alipay.watch.rocket.amr.PerformanceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs engine initialisation once on the executor. A second run while init is in progress parks
 * its callback in pendingCallback; a run after init has finished is told the stored result.
 */
class RocketInitTask implements Runnable {

    // Result of the engine init, kept so a callback arriving after notification can still be told.
    private static volatile int initResult;

    final RocketManager manager;
    final RocketEngine.StartCallback callback;
    final Context context;

    RocketInitTask(RocketManager manager, RocketEngine.StartCallback callback, 
            Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        // The check and the set are one atomic step, so only one task initialises.
        // Only one callback can wait, because a later one replaces an earlier one.
        if (!manager.initStarted.compareAndSet(false, true)) {
            synchronized (manager) {
                if (!manager.initialized.get()) {
                    manager.pendingCallback = callback;
                    return;
                }
            }
            notifyResult(callback, initResult);
            return;
        }
        long startTimeMs = SystemClock.elapsedRealtime();
        Application application = (Application) context.getApplicationContext();
        String msg = "init start";
        LogAgent.getLogger().debug("RocketManager", "onCreate: " + msg);

        JSONObject initParam = new JSONObject();
        try {
            initParam.put("enableImproveIotinyMainThreadNice", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A nonzero res means failure. The result code is also logged with the elapsed time.
        int res = LocalRocketEngine.getInstance().init(application, manager.throwOnFail, 
                new RocketEngineCallback(application, context.getAssets()), initParam.toString());// 初始化小程序引擎
        msg = "init end";
        LogAgent.getLogger().debug("RocketManager", "onCreate: " + msg);
        PerformanceUtils.logElapsedTime("", "Rocket_Init_Elapsed", startTimeMs, String.valueOf(res));
        // Marked initialized even when res is nonzero, so isReady reports completion, not success.
        final RocketEngine.StartCallback pending;
        synchronized (manager) {
            initResult = res;
            manager.initialized.set(true);
            pending = manager.pendingCallback;
        }
        // onFinish always comes before onFail or onSuccess, for both the direct callback and the
        // pending one.
        if (null != callback) {
            callback.onFinish();
        }
        if (null != pending) {
            pending.onFinish();
        }
        if (0 != res) {
            if (null != callback) {
                callback.onFail();
            }
            if (null != pending) {
                pending.onFail();
            }
            if (manager.throwOnFail) {
                // Thrown only after the callbacks have run, on the executor thread.
                throw new RuntimeException("CLNative.nInit failed with res=" + res);
            }
        } else {
            if (null != callback) {
                callback.onSuccess();
            }
            if (null != pending) {
                pending.onSuccess();
            }
        }
    }

    private static void notifyResult(RocketEngine.StartCallback cb, int res) {
        if (null == cb) {
            return;
        }
        cb.onFinish();
        if (0 != res) {
            cb.onFail();
        } else {
            cb.onSuccess();
        }
    }
}
