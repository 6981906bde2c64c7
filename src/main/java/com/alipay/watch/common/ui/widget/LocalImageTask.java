/*
 * Background task that produces a bitmap for an ImageView and shows it only if the view still asks
 * for it. doBackground tries the BitmapLoader cache, then a file decode, both under key, and
 * finally ImageLoader's cache under assetName. onSuccess checks the view tag and falls back to
 * defaultResId.
 */
package com.alipay.watch.common.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.concurrent.Executor;

final class LocalImageTask extends AbsTask<Bitmap> {
    final String assetName;
    final ImageView imageView;
    final String key;
    final int defaultResId;

    /**
     * BitmapLoader.loadImage passes the skin file path as key, and its localKey (the URL from
     * SkinImageHelper) as assetName.
     */
    LocalImageTask(String key, String assetName, ImageView imageView, int defaultResId) {
        this.key = key;
        this.assetName = assetName;
        this.imageView = imageView;
        this.defaultResId = defaultResId;
    }

    @Override
    protected Bitmap doBackground() throws Throwable {
        Bitmap bitmap = BitmapLoader.getBitmapFromCache(key);
        if (bitmap == null) {
            bitmap = BitmapLoader.decodeFile(key);
        }
        if (bitmap == null) {
            bitmap = ImageLoader.getCachedBitmap(assetName);
        }
        return bitmap;
    }

    @Override
    protected void onSuccess(Bitmap result) {
        try {
            Object tag = imageView.getTag();
            // A mismatch means a later request has retagged the view, so this result is stale; a
            // null tag throws here and is logged by the catch below.
            if (!tag.equals(key)) {
                return;
            }
            if (result != null) {
                imageView.setImageBitmap(result);
            } else {
                // -1 and 0 both mean no default, so the current image stays in place.
                if (defaultResId != -1 && defaultResId != 0) {
                    Drawable drawable = imageView.getResources().getDrawable(defaultResId);
                    imageView.setImageDrawable(drawable);
                }
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("LocalPicHelper", "loadLocalImage", e);
        }
    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {

    }

    @Override
    protected void onFinished() {

    }

    @Override
    public Executor getExecutor() {
        return BitmapLoader.EXECUTOR;
    }
}
