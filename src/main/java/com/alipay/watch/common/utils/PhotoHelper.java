package com.alipay.watch.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.alipay.watch.common.image.photo.BitmapUtils;
import com.alipay.watch.common.image.photo.PhotoInfo;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.List;

/**
 * Loads the thumbnails of a photo grid's visible items on worker threads into a memory cache (an
 * eighth of the heap); each item's image view carries its photo path as tag.
 */
public class PhotoHelper {
    private final Activity activity;
    private final BitmapLruCache cache;
    private volatile int generation;

    private PhotoHelper(Activity activity) {
        this.activity = activity;
        this.cache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 8));
    }

    public static PhotoHelper create(Activity activity) {
        return new PhotoHelper(activity);
    }

    /** Items from (inclusive) to to (exclusive); a later call, cancelLoad or release drops pending loads. */
    public void loadVisible(int from, int to, List<PhotoInfo> photos, GridView grid) {
        final int current = ++generation;
        for (int i = Math.max(from, 0); i < to && photos != null && i < photos.size(); i++) {
            final String path = photos.get(i).getPhotoPath();
            Bitmap cached = path == null ? null : cache.get(path);
            if (cached != null) {
                show(grid, path, cached);
                continue;
            }
            TaskExecutor.executeInBackground(() -> {
                if (current != generation) {
                    return;
                }
                Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 120, 120);
                if (bitmap != null) {
                    cache.put(path, bitmap);
                    activity.runOnUiThread(() -> show(grid, path, bitmap));
                }
            });
        }
    }

    public void cancelLoad() {
        generation++;
    }

    public void release() {
        generation++;
        cache.evictAll();
    }

    private static void show(GridView grid, String path, Bitmap bitmap) {
        View view = grid.findViewWithTag(path);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }
}
