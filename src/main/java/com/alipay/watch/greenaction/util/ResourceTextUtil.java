package com.alipay.watch.greenaction.util;

import android.text.TextUtils;

/**
 * The text shown for a failed request: the server's message, or a general retry text when it sent
 * none.
 */
public final class ResourceTextUtil {
    private ResourceTextUtil() {
    }

    public static String resolve(String message) {
        return TextUtils.isEmpty(message) ? "网络不给力\n请稍后再试" : message;
    }
}
