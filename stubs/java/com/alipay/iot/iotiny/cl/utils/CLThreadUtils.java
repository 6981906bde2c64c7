// Replacement for the mini-program engine SDK's com.alipay.iot.iotiny.cl.utils.CLThreadUtils (the maker's
// SDK, not served): the main-thread handler and two shared worker pools.
package com.alipay.iot.iotiny.cl.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CLThreadUtils {
    private static Handler mainHandler;
    private static ExecutorService cpuPool;
    private static ExecutorService ioPool;

    private CLThreadUtils() {
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    /** The pool is made with the first size asked for and shared after. */
    public static synchronized ExecutorService getCpuPool(int size) {
        if (cpuPool == null) {
            cpuPool = Executors.newFixedThreadPool(Math.max(1, size));
        }
        return cpuPool;
    }

    public static synchronized ExecutorService getIoPool() {
        if (ioPool == null) {
            ioPool = Executors.newCachedThreadPool();
        }
        return ioPool;
    }
}
