/*
 * Formats epoch milliseconds in the default locale and time zone, building a new SimpleDateFormat
 * on each call so that no formatter instance is shared between threads.
 */
package com.ant.xic.library.libcommon.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String now() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    public static String format(String pattern, long milliseconds) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date(milliseconds);
        return formatter.format(date);
    }

    /**
     * Gives the same result as format() with the yyyy-MM-dd HH:mm:ss pattern, which now() also
     * uses.
     */
    public static String formatDefault(long milliseconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(milliseconds);
        return formatter.format(date);
    }
}
