/*
 * Loads one bitmap by cache key on the image loader's shared executor. doBackground checks
 * ImageLoader's disk cache first and downloads on a miss. onSuccess and onFinished then forward
 * the outcome to an optional listener. onError is empty, so no failure details ever reach the
 * listener.
 */
package com.alipay.watch.common.utils;

import android.graphics.Bitmap;

import com.alipay.watch.image.BitmapCache;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.concurrent.Executor;

final class BitmapLoadTask extends AbsTask<Bitmap> {
    final String cacheKey;
    final Callback.Listener callback;

    BitmapLoadTask(String cacheKey, Callback.Listener callback) {
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Bitmap result) {
        Callback.Listener listener = this.callback;
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    @Override
    public Executor getExecutor() {
        return ImageLoader.executor;
    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {
    }

    @Override
    protected void onFinished() {
        Callback.Listener listener = this.callback;
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    protected Bitmap doBackground() throws Throwable {
        // The disk cache is read first so a stored bitmap avoids a network fetch.
        Bitmap bitmap = ImageLoader.diskCache.get(this.cacheKey);
        if (bitmap == null) {
            BitmapCache bitmapCache = ImageLoader.diskCache;
            String cacheKey = this.cacheKey;
            // On a miss the bitmap is downloaded and stored under the same key, so later loads of
            // that key hit the cache.
            return bitmapCache.downloadAndCache(cacheKey, true, false);
        }
        return bitmap;
    }
}
