// Replacement for the mini-program engine SDK's com.alipay.iot.iotiny.cl.proxy.CLNativeCallbackProxy (the
// maker's SDK, not served): holds the callback and forwards every engine callback to it (none when null).
package com.alipay.iot.iotiny.cl.proxy;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.airbnb.lottie.LottieImageAsset;
import com.alipay.iot.iotiny.cl.ICLNativeCallback;
import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.iot.iotiny.cl.callback.ICLCallback;

import java.io.InputStream;

public abstract class CLNativeCallbackProxy<T extends ICLNativeCallback> implements ICLNativeCallback {
    protected volatile T mCallback;

    protected CLNativeCallbackProxy(T callback) {
        mCallback = callback;
    }

    @Override
    public Bitmap fetchLottieBitmap(LottieImageAsset asset, String id) {
        T c = mCallback;
        return c == null ? null : c.fetchLottieBitmap(asset, id);
    }

    @Override
    public Typeface fetchLottieFont(String font) {
        T c = mCallback;
        return c == null ? null : c.fetchLottieFont(font);
    }

    @Override
    public InputStream fetchLottieJsonInputStream(String url, String id) {
        T c = mCallback;
        return c == null ? null : c.fetchLottieJsonInputStream(url, id);
    }

    @Override
    public void fetchPkgBuffer(ICLRocket.StartAppRequest request, ICLCallback<byte[]> callback) {
        T c = mCallback;
        if (c != null) {
            c.fetchPkgBuffer(request, callback);
        }
    }

    @Override
    public byte[] fetchWebImage(String src) {
        T c = mCallback;
        return c == null ? null : c.fetchWebImage(src);
    }

    @Override
    public void onLog(int level, String tag, String message) {
        T c = mCallback;
        if (c != null) {
            c.onLog(level, tag, message);
        }
    }

    @Override
    public void onReport(String eventJsonStr) {
        T c = mCallback;
        if (c != null) {
            c.onReport(eventJsonStr);
        }
    }
}
