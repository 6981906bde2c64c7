/*
 * Background task that loads one image URL into an ImageView. doBackground reads the shared disk
 * cache and calls its download method on a miss, and onSuccess sets the resulting bitmap on the
 * view.
 */
package com.alipay.watch.common.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alipay.watch.sdk.task.AbsTask;

import java.util.concurrent.Executor;

final class ImageLoadFallbackTask extends AbsTask<Bitmap> {
    final String imageUrl;
    final ImageView imageView;

    ImageLoadFallbackTask(String imageUrl, ImageView imageView) {
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    protected final void onSuccess(Bitmap result) {
        try {
            this.imageView.setImageBitmap(result);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Runs on ImageLoader's shared executor, the same one the other image load tasks return.
     */
    @Override
    public final Executor getExecutor() {
        return ImageLoader.executor;
    }

    @Override
    protected final void onFinished() {
    }

    @Override
    protected final void onError(Throwable ex, boolean isCallbackError) {
        ex.printStackTrace();
    }

    @Override
    protected final Bitmap doBackground() throws Throwable {
        // A cache hit skips the network; only a null result triggers download(imageUrl, true).
        Bitmap bitmap = ImageLoader.diskCache.get(this.imageUrl);
        return bitmap == null ? ImageLoader.diskCache.download(this.imageUrl, true) : bitmap;
    }
}
