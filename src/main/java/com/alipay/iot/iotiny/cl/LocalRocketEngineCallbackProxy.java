/*
 * Wraps an ILocalRocketEngineCallback so that each engine request is checked, logged and shielded
 * from exceptions before it reaches the wrapped callback. These requests cover Lottie bitmaps,
 * fonts and JSON streams, package bytes, web images and delegate creation. The delegate is given
 * to the parent proxy at construction and read as mCallback in each method. The fetch and
 * notification methods return null or nothing at once when it is null. Most methods also answer
 * null or empty arguments with an error log instead of forwarding them. Every Throwable the
 * delegate throws is caught, logged and turned into a null result or a silent return, so it never
 * reaches the caller.
 */
package com.alipay.iot.iotiny.cl;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.airbnb.lottie.LottieImageAsset;
import com.alipay.iot.iotiny.cl.callback.ICLCallback;
import com.alipay.iot.iotiny.cl.proxy.CLNativeCallbackProxy;

import java.io.InputStream;

/**
 * 主要做了 1）try catch 2) 异常处理 3）参数检查 4)日志打印
 */
public class LocalRocketEngineCallbackProxy extends CLNativeCallbackProxy<ILocalRocketEngineCallback> implements ILocalRocketEngineCallback {
    private static final String TAG = "LocalRocketEngineCallbackProxy";

    /**
     * A null callback is accepted here; the fetch methods then return null early without logging
     * an error.
     */
    public LocalRocketEngineCallbackProxy(ILocalRocketEngineCallback callback) {
        super(callback);
    }

    @Override
    public Bitmap fetchLottieBitmap(LottieImageAsset imageAsset, String lottieJsonPath) {
        // Reads the field once into a local so that the null check and the call below use the same
        // reference even if the field changes in between; the cast is needed because the local is
        // typed as ICLNativeCallback.
        ICLNativeCallback callback = mCallback;
        if (callback == null) {
            return null;
        }
        // Both arguments are required; if either is null the delegate is never called and null is
        // returned.
        if (imageAsset == null || lottieJsonPath == null) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchLottieBitmap] failed. imageAsset & lottieJsonPath cannot be null");
            return null;
        }
        try {
            Bitmap bitmap = ((ILocalRocketEngineCallback) callback).fetchLottieBitmap(imageAsset, lottieJsonPath);
            CLog.i(TAG, "[CLNativeCallbackProxy#fetchLottieBitmap] bitmap=" + bitmap);
            return bitmap;
        } catch (Throwable e) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchLottieBitmap] failed. with exception=" + e);
            return null;
        }
    }

    @Override
    public Typeface fetchLottieFont(String fontFamily) {
        if (mCallback == null) {
            return null;
        }
        if (fontFamily == null) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchLottieFont] failed. fontFamily cannot be null");
            return null;
        }
        CLog.i(TAG, "[CLNativeCallbackProxy#fetchLottieFont] with fontFamily=" + fontFamily);
        try {
            Typeface typeface = mCallback.fetchLottieFont(fontFamily);
            // A null typeface is logged only as a warning and passed on as null, so the caller
            // cannot tell it apart from a rejected or failed request.
            if (typeface == null) {
                CLog.w(TAG, "[CLNativeCallbackProxy#fetchLottieFont] failed. mCallback#fetchLottieFont return null with fontFamily=" + fontFamily);
                return null;
            }
            return typeface;
        } catch (Throwable e) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchLottieFont] failed with fontFamily=" + fontFamily + "exception=" + e);
            return null;
        }
    }

    @Override
    public InputStream fetchLottieJsonInputStream(String tag, String md5) {
        if (mCallback == null) {
            return null;
        }
        // TextUtils.isEmpty rejects both null and zero-length strings; the logs call the tag a
        // path, and both tag and md5 must be non-empty before the delegate is asked for a stream.
        if (TextUtils.isEmpty(tag)) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchLottieJsonInputStream] failed. path cannot be empty");
            return null;
        }
        if (TextUtils.isEmpty(md5)) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchLottieJsonInputStream] failed. md5 cannot be empty with path=" + tag);
            return null;
        }
        CLog.i(TAG, "[CLNativeCallbackProxy#fetchLottieJsonInputStream] with path=" + tag + ", md5=" + md5);
        try {
            InputStream is = mCallback.fetchLottieJsonInputStream(tag, md5);
            if (is == null) {
                CLog.e(TAG, "[CLNativeCallbackProxy#fetchLottieJsonInputStream] failed. mCallback#fetchLottieJsonInputStream cannot return null with path=" + tag + ", md5=" + md5);
                return null;
            }
            // The stream is returned unchanged; this proxy neither reads nor closes it.
            return is;
        } catch (Throwable e) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchLottieJsonInputStream] failed with path=" + tag + ", md5=" + md5 + "exception=" + e);
            return null;
        }
    }

    @Override
    public void fetchPkgBuffer(ICLRocket.StartAppRequest request, ICLCallback<byte[]> onPkgBufferFetchedCallback) {
        if (mCallback == null) {
            return;
        }
        if (request == null) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchPkgBuffer] failed. request cannot be null");
            return;
        }
        if (onPkgBufferFetchedCallback == null) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchPkgBuffer] failed. callback cannot be null");
            return;
        }
        CLog.i(TAG, "[CLNativeCallbackProxy#fetchPkgBuffer] with request=" + request);
        try {
            // The package bytes arrive through onPkgBufferFetchedCallback; only exceptions thrown
            // synchronously by this call are caught here, not failures reported later through that
            // callback.
            mCallback.fetchPkgBuffer(request, onPkgBufferFetchedCallback);
        } catch (Throwable e) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchPkgBuffer] failed. with exception=" + e);
        }
    }

    @Override
    public byte[] fetchWebImage(String imageUrl) {
        // The URL is logged before the null check, so a request shows in the log even when no
        // delegate is set.
        CLog.i(TAG, "[CLNativeCallbackProxy#fetchWebImage] url: " + imageUrl);
        ICLNativeCallback callback = mCallback;
        if (callback == null) {
            return null;
        }
        try {
            return ((ILocalRocketEngineCallback) callback).fetchWebImage(imageUrl);
        } catch (Throwable e) {
            CLog.e(TAG, "[CLNativeCallbackProxy#fetchWebImage] failed. with exception=" + e);
            return null;
        }
    }

    @Override
    public void onLocalRocketDelegateCreate(final CLRocketDelegate delegate) {
        if (mCallback == null) {
            return;
        }
        if (delegate == null) {
            CLog.e(TAG, "[LocalRocketEngineCallbackProxy#onLocalRocketDelegateCreate] failed. rocket cannot be null");
        }
        CLog.i(TAG, "[LocalRocketEngineCallbackProxy#onLocalRocketDelegateCreate]");
        try {
            mCallback.onLocalRocketDelegateCreate(delegate);
        } catch (Throwable e) {
            CLog.e(TAG, "[LocalRocketEngineCallbackProxy#onLocalRocketDelegateCreate] failed. with exception=" + e);
        }
    }

    @Override
    public void onLog(int level, String tag, String msg) {
        // Adds the [cl_local_log] prefix to every message before the parent proxy handles it;
        // level and tag pass through unchanged.
        super.onLog(level, tag, "[cl_local_log] " + msg);
    }
}
