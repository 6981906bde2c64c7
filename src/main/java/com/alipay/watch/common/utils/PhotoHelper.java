package com.alipay.watch.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.alipay.watch.common.image.photo.BitmapUtils;
import com.alipay.watch.common.image.photo.PhotoInfo;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads thumbnails of the photo grid's visible rows in the background; the grid's image views
 * carry their photo path as tag. A cancel or release drops the loads still pending.
 */
public class PhotoHelper {
    private final AtomicInteger generation = new AtomicInteger();

    public static PhotoHelper create(Activity activity) {
        return new PhotoHelper();
    }

    public void loadVisible(int from, int to, List<PhotoInfo> photos, View grid) {
        final int gen = generation.incrementAndGet();
        for (int i = Math.max(0, from); i < Math.min(to, photos.size()); i++) {
            final String path = photos.get(i).getPhotoPath();
            TaskExecutor.executeInBackground(() -> {
                if (gen != generation.get()) {
                    return;
                }
                final Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 100, 100);
                TaskExecutor.runOnMainThread(() -> {
                    View view = grid.findViewWithTag(path);
                    if (gen == generation.get() && bitmap != null && view instanceof ImageView) {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                });
            });
        }
    }

    public void cancelLoad() {
        generation.incrementAndGet();
    }

    public void release() {
        cancelLoad();
    }
}
