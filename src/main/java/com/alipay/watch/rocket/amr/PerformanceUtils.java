/*
 * Measures how long an operation took from a tick taken with SystemClock.elapsedRealtime, and
 * records it both to BehaviorLogger under watch_performance and to the LogAgent logger.
 */
package com.alipay.watch.rocket.amr;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.log.BehaviorLogger;

public class PerformanceUtils {
    public static void logElapsedTime(String page, String logAppId, long startTickMS) {
        logElapsedTime(page, logAppId, startTickMS, "");
    }

    /**
     * Logs nothing when logAppId is empty, startTickMS is not positive or no time has passed. For
     * example, a start tick of 10000 read back at 10350 logs 350 ms, with extra as its params.
     */
    public static void logElapsedTime(String page, String logAppId, long startTickMS, String extra) {
        if (TextUtils.isEmpty(logAppId) || startTickMS <= 0) {
            return;
        }
        long elapseTime = SystemClock.elapsedRealtime() - startTickMS;
        if (elapseTime > 0) {
            BehaviorLogger.logExposureDetailed(logAppId, "watch_performance", page,
                    String.valueOf(elapseTime), extra);
            LogAgent.getLogger().error("PerformanceUtils", "Performance " + page + ", biz: " + logAppId +
                    ", elapsed: " + elapseTime + ", params: " + extra);
        }
    }
}
