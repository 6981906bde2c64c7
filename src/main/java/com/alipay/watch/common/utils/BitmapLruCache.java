/*
 * An in-memory LRU cache of bitmaps keyed by string. sizeOf reports each bitmap's byte count, so
 * maxSize is a limit in bytes, not in entries.
 */
package com.alipay.watch.common.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final PhotoHelper outer;

    BitmapLruCache(PhotoHelper outer, int maxSize) {
        super(maxSize);
        this.outer = outer;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
