/*
 * Returns true when called within howLong ms of the last call that returned false; only a false
 * result updates the static timestamp, which all callers share.
 */
package com.alipay.watch.common.utils;

public class ThrottleUtil {
    private static long lastTime;

    public static boolean isRapidRepeat(long howLong) {
        boolean result;
        if (System.currentTimeMillis() - lastTime <= howLong) {
            result = true;
        } else {
            result = false;
        }
        if (!result) {
            lastTime = System.currentTimeMillis();
        }
        return result;
    }
}
