/*
 * Converts a color string to an Android color int, accepting hex text with or without a leading
 * '#'.
 */
package com.alipay.watch.util;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {

    public static int parseColor(String color) {
        // Null or empty input returns 0; other malformed text makes Color.parseColor throw
        // IllegalArgumentException.
        if (TextUtils.isEmpty(color)) {
            return 0; // 透明
        }
        if (!color.startsWith("#")) {
            color = "#" + color;
        }
        return Color.parseColor(color);
    }
}
