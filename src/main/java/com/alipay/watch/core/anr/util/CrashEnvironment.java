/*
 * Keeps one private preferences file behind a single shared instance, and init must run first.
 * Before that, getLong returns the fallback and putLong drops its value.
 */
package com.alipay.watch.core.anr.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small persistent values of the crash and ANR monitors (the time of the last reported ANR).
 */
public class CrashEnvironment {
    private static final CrashEnvironment instance = new CrashEnvironment();
    private SharedPreferences prefs;

    public static void init(Context context) {
        instance.prefs = context.getApplicationContext().getSharedPreferences("crash_environment", Context.MODE_PRIVATE);
    }

    public static CrashEnvironment getInstance() {
        return instance;
    }

    public long getLong(String key, long fallback) {
        return prefs == null ? fallback : prefs.getLong(key, fallback);
    }

    public void putLong(String key, long value) {
        if (prefs != null) {
            // apply writes to disk asynchronously, so this call does not block.
            prefs.edit().putLong(key, value).apply();
        }
    }
}
