/*
 * Routes Java-side log lines and report events to the engine callback that RocketEngineBase holds.
 * The level helpers all lead into onLog, which adds the prefix "[cl_log_java] " and forwards the
 * line to callback.onLog. onReport copies the given JSON, stamps the type id on it and sends it as
 * a string through callback.onReport.
 */
package com.alipay.iot.iotiny.cl;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CLog {
    public static void d(String tag, String message) {
        onLog(ICLNativeCallback.CL_LOG_LEVEL_DEBUG, tag, message);
    }

    public static void e(String tag, String message) {
        onLog(ICLNativeCallback.CL_LOG_LEVEL_ERROR, tag, message);
    }

    public static void i(String tag, String message) {
        onLog(ICLNativeCallback.CL_LOG_LEVEL_INFO, tag, message);
    }

    /**
     * A null tag or message drops the line silently. With no callback registered, only ERROR and
     * FATAL lines reach android.util.Log, and only in debug mode; every other case is discarded.
     */
    private static void onLog(@ICLNativeCallback.LogLevel int level, String tag, String message) {
        if (tag == null || message == null) {
            return;
        }
        ICLNativeCallback callback = RocketEngineBase.getInstance().getRocketEngineCallback();
        if (callback == null) {
            if ((level == ICLNativeCallback.CL_LOG_LEVEL_ERROR || level == ICLNativeCallback.CL_LOG_LEVEL_FATAL) && RocketEngineBase.getInstance().isDebug()) {
                Log.e(tag, "[cl_log_java] " + message);
                return;
            }
            return;
        }
        callback.onLog(level, tag, "[cl_log_java] " + message);
    }

    public static void onReport(String typeId, JSONObject data) {
        if (typeId == null) {
            e("onReport", "[CLog#onReport] failed. reportId cannot be null");
            return;
        }
        JSONObject jsonObject = data;
        if (jsonObject == null) {
            e("onReport", "[CLog#onReport] failed. params illegal");
            return;
        }
        ICLNativeCallback callback = RocketEngineBase.getInstance().getRocketEngineCallback();
        if (callback == null) {
            e("onReport", "[CLog#onReport] failed. callback cannot be null");
            return;
        }
        try {
            // Copies the data through a toString round trip, so the caller's object is left
            // unchanged. For typeId "x" the sent JSON gains "seed":"x" and "eventID":"x",
            // replacing any existing keys of those names.
            JSONObject params = new JSONObject(jsonObject.toString());
            params.put("seed", typeId);
            params.put("eventID", typeId);
            callback.onReport(params.toString());
        } catch (JSONException exception) {
            e("onReport", "[CLog#onReport] failed. with exception=" + exception);
            exception.printStackTrace();
        }
    }

    public static void v(String tag, String message) {
        onLog(ICLNativeCallback.CL_LOG_LEVEL_VERBOSE, tag, message);
    }

    public static void w(String tag, String message) {
        onLog(ICLNativeCallback.CL_LOG_LEVEL_WARNING, tag, message);
    }

    /**
     * Appends the throwable's toString to the message, so a null exception gives "... with
     * exception=null".
     */
    public static void e(String tag, String message, Throwable exception) {
        onLog(ICLNativeCallback.CL_LOG_LEVEL_ERROR, tag, message + " with exception=" + exception);
    }
}
