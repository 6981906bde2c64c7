package com.alipay.watch.core.anr.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, on which the ANR monitor polls and the ANR scan runs.
 */
public class MainHandler {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
