/*
 * Initializes the local engine once, on RocketManager's executor, and passes the result code to
 * the caller's callback and to any callback parked on the manager. Both callbacks get onFinish
 * first, then onSuccess when the result is 0 or onFail otherwise. The manager's initStarted,
 * initialized and pendingCallback fields carry the shared state between concurrent init requests.
 */
package com.alipay.watch.rocket;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.LocalRocketEngine;
import com.alipay.watch.rocket.amr.PerformanceUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RocketInitTask implements Runnable {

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
        // When an init has already begun, this caller's callback replaces whatever sits in
        // pendingCallback and the task returns at once; the running task calls it only if it is
        // parked before that task reads pendingCallback below.
        if (manager.initStarted.get()) {
            manager.pendingCallback = callback;
            return;
        }
        manager.initStarted.set(true);
        long startTimeMs = SystemClock.elapsedRealtime();
        Application application = (Application) context.getApplicationContext();
        String msg = "init start";
        LogAgent.getLogger().debug("RocketManager", "onCreate: " + msg);

        JSONObject initParam = new JSONObject();
        try {
            // The option reaches the engine as a JSON string via initParam.toString().
            initParam.put("enableImproveIotinyMainThreadNice", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A result of 0 means success; any other value takes the failure branch below. throwOnFail
        // is also handed to the engine itself.
        int res = LocalRocketEngine.getInstance().init(application, manager.throwOnFail, 
                new RocketEngineCallback(application, context.getAssets()), initParam.toString());// 初始化小程序引擎
        msg = "init end";
        LogAgent.getLogger().debug("RocketManager", "onCreate: " + msg);
        PerformanceUtils.logElapsedTime("", "Rocket_Init_Elapsed", startTimeMs, String.valueOf(res));
        // Set even when res is nonzero, so isReady reports true after a failed init as well.
        manager.initialized.set(true);
        // onFinish runs for both callbacks before either outcome method, on success and on failure
        // alike.
        if (null != callback) {
            callback.onFinish();
        }
        if (null != manager.pendingCallback) {
            manager.pendingCallback.onFinish();
        }
        if (0 != res) {
            if (null != callback) {
                callback.onFail();
            }
            if (null != manager.pendingCallback) {
                manager.pendingCallback.onFail();
            }
            // The exception is thrown only after both failure callbacks have run, and it is raised
            // on the executor thread.
            if (manager.throwOnFail) {
                throw new RuntimeException("CLNative.nInit failed with res=" + res);
            }
        } else {
            if (null != callback) {
                callback.onSuccess();
            }
            if (null != manager.pendingCallback) {
                manager.pendingCallback.onSuccess();
            }
        }
    }
}
