package com.alipay.watch.greenaction.util;

import android.text.TextUtils;

/**
 * Text for an error shown to the user: the server's description, or a general one when it sent
 * none.
 */
public final class ResourceTextUtil {
    static final String DEFAULT_ERROR = "网络不给力\n请稍后再试";

    private ResourceTextUtil() {
    }

    public static String getErrorText(String errorDesc) {
        return TextUtils.isEmpty(errorDesc) ? DEFAULT_ERROR : errorDesc;
    }
}
