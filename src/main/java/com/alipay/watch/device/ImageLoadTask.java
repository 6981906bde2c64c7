/*
 * Background task that resolves one image URL for BitmapCache.load: cache first, then download,
 * with the result or the failure passed to the ImageCallback.
 */
package com.alipay.watch.device;

import android.graphics.Bitmap;

import com.alipay.watch.sdk.task.AbsTask;

class ImageLoadTask extends AbsTask<Bitmap> {
    final BitmapCache.ImageCallback callback;
    final BitmapCache cache;
    final String url;

    ImageLoadTask(BitmapCache bitmapCache, String imageUrl, BitmapCache.ImageCallback imageCallback) {
        this.cache = bitmapCache;
        this.url = imageUrl;
        this.callback = imageCallback;
    }

    @Override
    protected void onFinished() {

    }

    /**
     * An exception thrown by onLoaded is printed and turned into an onError call on the same
     * callback.
     */
    @Override
    protected void onSuccess(Bitmap result) {
        try {
            this.callback.onLoaded(result);
        } catch (Throwable e) {
            e.printStackTrace();
            this.callback.onError();
        }
    }

    @Override
    protected Bitmap doBackground() throws Throwable {
        // A miss includes a cleared soft reference; download then refetches the image and stores
        // the new bitmap.
        Bitmap cached = this.cache.getCached(this.url);
        if (cached == null) {
            return this.cache.download(this.url, true);
        }
        return cached;
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
        this.callback.onError();
    }
}
