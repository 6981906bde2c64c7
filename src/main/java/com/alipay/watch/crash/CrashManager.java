/*
 * Singleton that wires crash handling into an Application. init registers ActivityTracker to count
 * started activities. start, meant to follow init, configures CrashHandler with a storage path
 * under the app's files directory, the package version and a CrashUncaughtHandler callback. It
 * then reports any crash saved by an earlier run and logs an init event. CrashMonitor runs only
 * after start and while at least one activity is started: the tracker starts it when an activity
 * starts and stops it when the count falls below one.
 */
package com.alipay.watch.crash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.android.phone.inside.log.util.LogSettings;
import com.alipay.watch.h.anr.CrashMonitor;
import com.alipay.watch.core.anr.util.CrashEnvironment;

public class CrashManager {
    private static final CrashManager instance = new CrashManager();
    private boolean initialized = false;
    private boolean started = false;
    private Application application;
    private ActivityTracker lifecycleCallbacks = new ActivityTracker();

    private CrashManager() {
    }

    public static CrashManager getInstance() {
        return instance;
    }

    public CrashManager init(Application application) {
        try {
            // Repeated calls return at once, so the lifecycle callbacks are registered only once.
            if (this.initialized)
                return this;
            this.initialized = true;
            this.application = application;
            application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this.lifecycleCallbacks);
        } catch (Throwable throwable) {
        }
        return this;
    }

    public CrashManager start() {
        if (this.started)
            return this;
        // The flag is set before the work, so a failure inside the try is not retried by later
        // calls.
        this.started = true;
        try {
            CrashEnvironment.init(this.application);
            LogSettings.init(this.application);
            CrashHandler handler = CrashHandler.getInstance();
            handler.setStoragePath(this.application.getFilesDir().getAbsolutePath());
            handler.setAppVersion(LogSettings.getPackageVersion());
            handler.setCallback(new CrashUncaughtHandler(this));
            handler.submitPendingCrash();
            CrashReporter.init();
            // Activities started before start() were counted but did not start the monitor,
            // because started was still false. The monitor is therefore started here if any of
            // them are still started.
            if (this.lifecycleCallbacks != null && this.lifecycleCallbacks.activeCount > 0)
                CrashMonitor.start(this.application);
        } catch (Throwable throwable) {
        }
        return this;
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Counts started activities minus stopped ones. For example, two starts and one stop leave
         * 1, so the monitor keeps running.
         */
        private int activeCount = 0;

        private ActivityTracker() {
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
            try {
                this.activeCount++;
                if (this.activeCount > 0 && CrashManager.this.started)
                    CrashMonitor.start(activity.getApplicationContext());
                LogAgent.getTraceLogger().debug("CrashManager", "fgActivities: " + this.activeCount + ", activity onStart: " + activity.getClass().getName());
            } catch (Throwable throwable) {
            }
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
            try {
                this.activeCount--;
                if (this.activeCount < 1 && CrashManager.this.started)
                    CrashMonitor.stop();
                LogAgent.getTraceLogger().debug("CrashManager", "fgActivities: " + this.activeCount + ", activity onStop: " + activity.getClass().getName());
            } catch (Throwable throwable) {
            }
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }

}
