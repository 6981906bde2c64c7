/*
 * Runnable handed to TaskExecutor for a main-thread crash: it saves the crash report, forwards the
 * exception to the previously installed default handler, then kills its own process and calls
 * System.exit(10).
 */
package com.alipay.watch.crash;

import android.os.Process;

class CrashExitRunnable implements Runnable {
    final CrashUncaughtHandler handler;
    final Thread thread;
    final Throwable throwable;

    CrashExitRunnable(CrashUncaughtHandler crashUncaughtHandler, Thread thread, Throwable throwable) {
        this.handler = crashUncaughtHandler;
        this.thread = thread;
        this.throwable = throwable;
    }

    public void run() {
        CrashHandler.getInstance().saveCrash(this.thread, this.throwable);
        CrashHandler.getInstance().passToDefaultHandler(this.thread, this.throwable);
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}
