/*
 * Loads bitmaps into ImageViews or callbacks through a shared BitmapCache backed by a
 * soft-reference memory map. The public methods set up the view with a placeholder or tag and turn
 * on the cache's disk layer. They then hand a task to TaskExecutor, and the tasks use the static
 * executor and diskCache. getCachedBitmap does the same lookup synchronously.
 */
package com.alipay.watch.common.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.image.BitmapCache;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.BackgroundExecutor;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
    /**
     * Shared with BitmapLoadTask, which returns this executor from getExecutor.
     */
    static final BackgroundExecutor executor = new BackgroundExecutor(true);
    private static Map<String, SoftReference<Bitmap>> memoryCache = new HashMap<>();
    static BitmapCache diskCache = new BitmapCache(memoryCache);

    public static void loadImageAsync(String source, int placeholder, ImageView view) {
        // The placeholder is shown only when the source is not already cached, and -1 means no
        // placeholder.
        if (placeholder != -1 && !diskCache.contains(source)) {
            view.setImageResource(placeholder);
        }
        diskCache.setDiskCacheEnabled(true);
        if (TextUtils.isEmpty(source)) {
            return;
        }
        TaskExecutor.execute(new TaggedImageLoadTask(source, view));
    }

    public static void loadTaggedImage(String source, int placeholder, ImageView view) {
        // An empty source gets the DEFAULT_IMAGE tag, so the tag set here is never empty.
        String tag = TextUtils.isEmpty(source) ? "DEFAULT_IMAGE" : source;
        view.setTag(tag);
        loadImageAsync(source, placeholder, view);
    }

    public static void loadResourceOrUrl(String source, int placeholder, ImageView view) {
        if (!TextUtils.isEmpty(source) && source.startsWith("http")) {
            // A view whose tag already equals this URL is left alone, so repeat calls for the same
            // URL do not start another load.
            if (!source.equals(view.getTag())) {
                view.setTag(source);
                loadImageAsync(source, placeholder, view);
                return;
            }
            return;
        }
        if (!TextUtils.isEmpty(source)) {
            // a non-URL source is treated as a drawable resource name
            int resId = WatchApplication.getApplication().getResources().getIdentifier(source, "drawable", WatchApplication.getApplication().getPackageName());
            placeholder = resId;
        }
        // An Integer tag never equals a URL string, so a later URL call for this view will start a
        // load.
        view.setTag(Integer.valueOf(placeholder));
        view.setImageResource(placeholder);
    }

    public static void loadImage(String filePath, ImageView view) {
        loadImageInBackground(filePath, -1, view);
    }

    public static void loadImageInBackground(String filePath, int errorImage, ImageView view) {
        if (errorImage != -1) {
            view.setImageResource(errorImage);
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        diskCache.setDiskCacheEnabled(true);
        // Unlike loadImageAsync, this path also points the cache at the application's cache
        // directory.
        diskCache.setCacheDir(WatchApplication.getApplication().getCacheDir().getAbsolutePath());
        TaskExecutor.execute(new ImageLoadTask(filePath, view));
    }

    public static void loadImageWithPlaceholder(String filePath, int errorImage, ImageView view) {
        if (errorImage != -1) {
            view.setImageResource(errorImage);
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        diskCache.setDiskCacheEnabled(true);
        diskCache.setCacheDir(WatchApplication.getApplication().getCacheDir().getAbsolutePath());
        TaskExecutor.execute(new ImageLoadFallbackTask(filePath, view));
    }

    public static boolean isCached(String filePath) {
        return diskCache.contains(filePath);
    }

    public static void loadImageWithCallback(String filePath, Callback.Listener<Bitmap> callback) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        diskCache.setDiskCacheEnabled(true);
        TaskExecutor.execute(new BitmapLoadTask(filePath, callback));
    }

    public static Bitmap getCachedBitmap(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        diskCache.setDiskCacheEnabled(true);
        // A miss falls through to downloadAndCache on the caller's thread.
        Bitmap bitmap = diskCache.get(filePath);
        return bitmap == null ? diskCache.downloadAndCache(filePath, true, false) : bitmap;
    }
}
