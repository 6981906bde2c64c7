/*
 * Host-side hooks that the native engine relies on: fetching Lottie images, fonts and JSON
 * streams, package bytes and web images, plus sinks for logs and reports.
 */
package com.alipay.iot.iotiny.cl;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.airbnb.lottie.LottieImageAsset;
import com.alipay.iot.iotiny.cl.callback.ICLCallback;

import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICLNativeCallback {
    /**
     * Levels rise in severity from VERBOSE 0 to FATAL 5; CLog falls back to android.util.Log only
     * for ERROR and FATAL.
     */
    public static final int CL_LOG_LEVEL_DEBUG = 1;
    public static final int CL_LOG_LEVEL_ERROR = 4;
    public static final int CL_LOG_LEVEL_FATAL = 5;
    public static final int CL_LOG_LEVEL_INFO = 2;
    public static final int CL_LOG_LEVEL_VERBOSE = 0;
    public static final int CL_LOG_LEVEL_WARNING = 3;

    Bitmap fetchLottieBitmap(LottieImageAsset composition, String id);

    Typeface fetchLottieFont(String font);

    InputStream fetchLottieJsonInputStream(String url, String id);

    void fetchPkgBuffer(ICLRocket.StartAppRequest startAppRequest, ICLCallback<byte[]> callback);

    byte[] fetchWebImage(String src);

    void onLog(@LogLevel int t, String k, String v);

    /**
     * Receives the report JSON serialized to a string, as built by CLog.onReport.
     */
    void onReport(String eventJsonStr);

    @Retention(RetentionPolicy.CLASS)
    public @interface LogLevel {
    }
}
