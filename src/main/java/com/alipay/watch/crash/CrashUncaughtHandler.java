package com.alipay.watch.crash;

import android.os.Looper;

import com.alipay.watch.sdk.task.TaskExecutor;

class CrashUncaughtHandler implements CrashHandler.ExceptionCallback {
    final CrashManager manager;

    CrashUncaughtHandler(CrashManager manager) {
        this.manager = manager;
    }

    public void uncaughtException(Thread t, Throwable e) {
        // Crashes on the main thread are saved by a task that then ends the process.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            TaskExecutor.execute(new CrashExitRunnable(this, t, e));
        } else {
            CrashHandler.getInstance().saveCrash(t, e);
            CrashHandler.getInstance().passToDefaultHandler(t, e);
        }
    }

}
