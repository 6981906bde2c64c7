/*
 * Estimates server time in seconds as local epoch seconds plus a stored offset, for example 1000 +
 * 5 = 1005; a missing or unparsable offset falls back to local time.
 */
package com.alipay.watch.common.utils;

import com.alipay.watch.log.WatchLogger;

public class ServerTimeUtil {
    public static long getServerTime() {
        try {
            long diff = Long.parseLong(SecureStorage.getString("time_diff"));
            long nowUtc = System.currentTimeMillis() / 1000;
            return nowUtc + diff;
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("ClientUtils", "getServerTime", e);
            return System.currentTimeMillis() / 1000;
        }
    }
}
