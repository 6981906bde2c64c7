/*
 * Loads an image URL into an ImageView in the background like the other image tasks, but sets the
 * bitmap only while the view's tag still equals that URL, so a view retagged for another URL keeps
 * its newer image; errors are dropped.
 */
package com.alipay.watch.common.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alipay.watch.sdk.task.AbsTask;

import java.util.concurrent.Executor;

final class TaggedImageLoadTask extends AbsTask<Bitmap> {
    final String imageUrl;
    final ImageView imageView;

    TaggedImageLoadTask(String imageUrl, ImageView imageView) {
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    protected final void onSuccess(Bitmap result) {
        try {
            // only apply if the view still shows this url
            if (this.imageView.getTag().equals(this.imageUrl) && result != null) {
                this.imageView.setImageBitmap(result);
            }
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
    }

    @Override
    protected final Bitmap doBackground() throws Throwable {
        Bitmap bitmap = ImageLoader.diskCache.get(this.imageUrl);
        return bitmap == null ? ImageLoader.diskCache.downloadAndCache(this.imageUrl, true, false) : bitmap;
    }
}
