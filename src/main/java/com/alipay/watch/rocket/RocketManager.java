/*
 * Process-wide singleton that configures the engine framework and starts its initialization. init
 * and initAtStart queue a RocketInitTask, and preloadApps queues a PreloadAppsTask, on the same
 * CPU pool. The two AtomicBooleans record whether init has begun and finished. pendingCallback
 * holds the callback of a caller that arrived while init was already under way. The setters return
 * this for chaining.
 */
package com.alipay.watch.rocket;

import android.content.Context;

import com.alipay.iot.iotiny.cl.utils.CLThreadUtils;
import com.alipay.watch.log.WatchLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class RocketManager {

    private static final RocketManager instance = new RocketManager();

    /**
     * Read by RocketInitTask when it runs, so a change applies to any init task that has not
     * started yet.
     */
    boolean throwOnFail;
    /**
     * Only stored and returned here; initialization goes through LocalRocketEngine, not this
     * field.
     */
    private RocketEngine engine;
    private boolean startAtLaunch;
    RocketEngine.StartCallback pendingCallback;
    AtomicBoolean initialized = new AtomicBoolean(false);
    AtomicBoolean initStarted = new AtomicBoolean(false);

    private ExecutorService executor =
            CLThreadUtils.getCpuPool(5);

    private RocketManager() {
    }

    public void preloadApps() {
        executor.execute(new PreloadAppsTask(this));
    }

    public static RocketManager getInstance() {
        return instance;
    }

    public RocketEngine getEngine() {
        return engine;
    }

    public boolean isReady() {
        return initialized.get();
    }

    public RocketManager setThrowOnFail(boolean throwOnFail) {
        this.throwOnFail = throwOnFail;
        return this;
    }

    /**
     * 应用启动时是否初始化小程序引擎
     */
    public RocketManager setStartAtLaunch(boolean startAtLaunch) {
        this.startAtLaunch = startAtLaunch;
        return this;
    }

    private void initAsync(Context context, RocketEngine.StartCallback callback) {
        executor.execute(new RocketInitTask(this, callback, context));
    }

    public RocketManager setEngine(RocketEngine engine) {
        this.engine = engine;
        return this;
    }

    /**
     * 准备好小程序执行引擎
     * @param context 上下文
     * @param callback 回调
     */
    public void init(Context context, RocketEngine.StartCallback callback) {
        initAsync(context, callback);
    }

    /**
     * 应用启动时调用init操作
     */
    public void initAtStart(Context context) {
        // Preloading is queued on every call, whatever startAtLaunch says.
        preloadApps();
        if (!startAtLaunch) {
            WatchLogger.debugForModule("RocketManager", "not init rocket framework at start");
            return;
        }
        WatchLogger.debugForModule("RocketManager", "init rocket framework at start");
        // With a null callback nobody is notified by this task; a later init call made while it
        // runs is parked as pendingCallback.
        initAsync(context, null);
    }

    public void clearCallback() {
        // Dropping the parked callback keeps a running init from notifying it, provided this
        // happens before that task reads the field.
        if(null != pendingCallback) {
            pendingCallback = null;
        }
    }
}
