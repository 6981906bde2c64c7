/*
 * Decodes image files from local paths and keeps them in a static cache of soft references keyed
 * by path, so the garbage collector may drop cached bitmaps under memory pressure. decodeFile
 * fills the cache and getBitmapFromCache reads it. loadImage tags an ImageView with the requested
 * path, then hands the work to a LocalImageTask on TaskExecutor.
 */
package com.alipay.watch.common.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.sdk.task.BackgroundExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

class BitmapLoader {

    final static BackgroundExecutor EXECUTOR = new BackgroundExecutor(true);

    /**
     * Shared by every caller in the process; reads in getBitmapFromCache lock on this map.
     */
    private static Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

    /**
     * Returns null for an empty path, a path never decoded or one whose bitmap has been collected.
     * Any exception is logged and also yields null.
     */
    static Bitmap getBitmapFromCache(String url) {
        Bitmap retBitmap = null;

        try {
            if (!TextUtils.isEmpty(url) && bitmapCache.containsKey(url)) {
                synchronized (bitmapCache) {
                    SoftReference<Bitmap> sr = bitmapCache.get(url);
                    if (sr != null) {
                        retBitmap = sr.get();
                    }
                }
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("LocalPicHelper", "getBitmapFromCache", e);
        }

        return retBitmap;
    }

    /**
     * Returns null for an empty path, a missing file or data BitmapFactory cannot decode. Only a
     * successful decode is cached, and a stream that was opened is closed in the finally block.
     */
    static Bitmap decodeFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmapRes = null;
        File file = new File(path);
        if (!file.exists() ) {
            return bitmapRes;
        }
        FileInputStream opts = null;
        try {
            opts = new FileInputStream(file);
            bitmapRes = BitmapFactory.decodeStream(opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (opts != null) {
                try {
                    opts.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bitmapRes != null) {
            bitmapCache.put(path, new SoftReference<Bitmap>(bitmapRes));
        }
        return bitmapRes;
    }

    /**
     * The tag is set first so it always names the latest request. An empty path tags the view
     * "DEFAULT_IMAGE" and returns without starting a task, so defaultResId is not shown from here.
     */
    public static void loadImage(String resPath, String localKey, int defaultResId, ImageView view) {
        view.setTag(TextUtils.isEmpty(resPath) ? "DEFAULT_IMAGE" : resPath);
        if(TextUtils.isEmpty(resPath))return;

        TaskExecutor.execute(new LocalImageTask(resPath,localKey,view,defaultResId));
    }
}
