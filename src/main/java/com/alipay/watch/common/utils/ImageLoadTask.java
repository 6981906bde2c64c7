/*
 * Background task that fetches an image by URL and sets it on an ImageView, checking ImageLoader's
 * disk cache first and otherwise calling downloadAndCache; errors are only printed.
 */
package com.alipay.watch.common.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alipay.watch.sdk.task.AbsTask;

import java.util.concurrent.Executor;

final class ImageLoadTask extends AbsTask<Bitmap> {
    final String imageUrl;
    final ImageView imageView;

    ImageLoadTask(String imageUrl, ImageView imageView) {
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    protected final void onSuccess(Bitmap result) {
        // Sets whatever bitmap arrives, including null, onto the view.
        try {
            this.imageView.setImageBitmap(result);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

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
        // A non-null cached bitmap is returned as is; otherwise downloadAndCache(imageUrl, true,
        // false) provides the result.
        Bitmap bitmap = ImageLoader.diskCache.get(this.imageUrl);
        return bitmap == null ? ImageLoader.diskCache.downloadAndCache(this.imageUrl, true, false) : bitmap;
    }
}
