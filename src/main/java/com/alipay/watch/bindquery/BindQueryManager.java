/*
 * Singleton that starts background bind queries and holds the state those query tasks read back: a
 * weak reference to the callback, plus the paused and stopped flags. attach replaces the callback
 * and clears both flags. pause and stop each block new queries until the next attach.
 */
package com.alipay.watch.bindquery;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.lang.ref.WeakReference;

public class BindQueryManager {
    private static final BindQueryManager INSTANCE = new BindQueryManager();
    private boolean stopped = false;
    /**
     * Held weakly, so the manager does not keep the callback alive. Tasks read this field directly
     * and must null-check both the reference and get().
     */
    WeakReference<BindQueryCallback> listenerRef;
    /**
     * Package-private because QueryBindTask reads it. Its value at server success becomes
     * FinishBindTask's background flag.
     */
    boolean paused = false;

    public void pause() {
        this.paused = true;
    }

    private BindQueryManager() {
    }

    public static BindQueryManager getInstance() {
        return INSTANCE;
    }

    public void stop() {
        this.stopped = true;
    }

    public void attach(BindQueryCallback bindQueryCallback) {
        this.listenerRef = new WeakReference<>(bindQueryCallback);
        this.paused = false;
        this.stopped = false;
    }

    /**
     * Null or empty tokens return at once. While stopped or paused, the call returns without
     * logging or starting a task.
     */
    public void queryBind(String token) {
        if (!TextUtils.isEmpty(token)) {
            if (this.stopped) {
                return;
            }
            if (this.paused) {
                return;
            }
            WatchLogger.debugForModule("QueryBindResultInBackground", "queryBindResult");
            TaskExecutor.execute(new QueryBindTask(this, token));
        }
    }
}
