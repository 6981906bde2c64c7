/*
 * Writes to logcat only when the app is built debuggable, and tags each message with the calling
 * class, method and line. Every public log method checks isDebuggable first and then builds the
 * tag from the current stack.
 */
package com.alipay.watch.common.utils;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.watch.context.WatchApplication;

public class DebugLog {
    public static Boolean debuggableCache;

    public static boolean isDebuggable() {
        // The flag is cached only once the application exists; while the application is null, the
        // method returns false without caching, so a later call reads the flag again.
        if (debuggableCache == null) {
            Application appContext = WatchApplication.getApplication();
            if (appContext == null) {
                return false;
            }
            // FLAG_DEBUGGABLE
            debuggableCache = Boolean.valueOf((appContext.getApplicationInfo().flags & 2) != 0);
        }
        return debuggableCache.booleanValue();
    }

    private static String getCallerTag() {
        // Frame 0 is this method, frame 1 is the public log method and frame 2 is its caller, so
        // this must be called directly from one of the log methods.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        String logTag = String.format("%s.%s(L:%d)", className.substring(className.lastIndexOf(".") + 1), caller.getMethodName(), Integer.valueOf(caller.getLineNumber()));
        if (!TextUtils.isEmpty("inside_w")) {
            return "inside_w:" + logTag;
        }
        return logTag;
    }

    public static void logInfo(String message) {
        if (!isDebuggable()) {
            return;
        }
        String callerTag = getCallerTag();
        Log.i(callerTag, message);
    }

    public static void logDebug(String message) {
        if (!isDebuggable()) {
            return;
        }
        String callerTag = getCallerTag();
        Log.d(callerTag, message);
    }

    public static void logErrorMessage(String message) {
        if (!isDebuggable()) {
            return;
        }
        String callerTag = getCallerTag();
        Log.e(callerTag, message);
    }

    public static void logException(Throwable error) {
        if (!isDebuggable()) {
            return;
        }
        String callerTag = getCallerTag();
        Log.e(callerTag, error.getMessage(), error);
    }

    public static void logWarning(Throwable ex) {
        if (!isDebuggable()) {
            return;
        }
        String callerTag = getCallerTag();
        Log.w(callerTag, ex);
    }

    public static void logError(String message, Throwable e) {
        if (!isDebuggable()) {
            return;
        }
        String callerTag = getCallerTag();
        Log.e(callerTag, message, e);
    }
}
