/*
 * Installs one process-wide uncaught-exception handler. Escaping exceptions go either to a
 * registered callback or to whichever default handler was installed before it. The first
 * getInstance call builds the object, which records the previous default and replaces it with
 * itself. Chained setters set the app version, the callback and the storage path. setStoragePath
 * must run before saveCrash, which writes a CrashInfo report to crash/crash.txt under that path.
 */
package com.alipay.watch.crash;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.android.phone.inside.log.util.storage.FileUtil;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.io.File;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference
     * before construction finishes.
     */
    private static volatile CrashHandler instance = null;
    private static Thread.UncaughtExceptionHandler defaultHandler = null;
    String appVersion;
    String crashFilePath;
    private ExceptionCallback callback;

    private CrashHandler() {
        // Skipping this handler itself keeps it from being recorded as its own predecessor, which
        // would make passToDefaultHandler loop back into uncaughtException.
        if (Thread.getDefaultUncaughtExceptionHandler() != null &&
                Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null)
                    instance = new CrashHandler();
            }
        }
        return instance;
    }

    public CrashHandler setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public CrashHandler setCallback(ExceptionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * With no previous handler recorded, the call does nothing.
     */
    public void passToDefaultHandler(Thread t, Throwable e) {
        if (defaultHandler != null && defaultHandler != this)
            defaultHandler.uncaughtException(t, e);
    }

    public void saveCrash(Thread t, Throwable e) {
        try {
            // Any failure while building or writing the report is logged rather than thrown, so
            // saving never raises from inside crash handling.
            FileUtil.writeFile(this.crashFilePath, CrashInfo.createReport(t, e, this.appVersion));
        } catch (Throwable ex) {
            LogAgent.getTraceLogger().error("CrashHandler", "saveCrash", ex);
        }
    }

    public void submitPendingCrash() {
        TaskExecutor.execute((Runnable) new SubmitCrashRunnable(this));
    }

    public void uncaughtException(Thread t, Throwable e) {
        LogAgent.getTraceLogger().debug("CrashHandler", "uncaughtException t: " + t + ", ex: " + e + ", tc: " + Thread.currentThread());
        // A registered callback replaces the previous handler entirely; that handler runs only if
        // the callback calls passToDefaultHandler itself.
        if (this.callback != null) {
            this.callback.uncaughtException(t, e);
        } else {
            passToDefaultHandler(t, e);
        }
    }

    public CrashHandler setStoragePath(String rootPath) {
        // For root "/data/app" with a '/' separator this yields "/data/app/crash/crash.txt".
        this.crashFilePath = rootPath + File.separator + "crash" + File.separator + "crash.txt";
        return this;
    }

    public interface ExceptionCallback {
        void uncaughtException(Thread param1Thread, Throwable param1Throwable);
    }

}
