/*
 * Creates two ANRMonitor instances once and starts or stops both together. One is a 5000 ms
 * monitor that reports code 1000 with stack and detail sampling. The other is a 10000 ms monitor
 * that reports code 1114 without them, and its reports also schedule an ANR file scan.
 */
package com.alipay.watch.h.anr;

import android.content.Context;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.h.anr.monitor.ANRMonitor;

public class CrashMonitor {

    private static ANRMonitor primary;
    private static ANRMonitor secondary;

    public static void start(Context context) {
        try {
            if (primary == null) {
                primary = new ANRMonitor(5000, "1000", true, true);//5s 的阈值
            }
            if (secondary == null) {
                secondary = new ANRMonitor(10000, "1114",false,false);//10s的阈值
            }
            // Runs on every call; a monitor that is already started just registers itself with
            // MonitorRegistry again.
            primary.start();
            secondary.start();
            LogAgent.getInstance().info("ANRHandler", "startAnrWatch");
        } catch (Throwable t) {
            LogAgent.getInstance().warn("ANRHandler",t);
        }
    }

    public static void stop() {
        try {
            if (primary != null) {
                primary.stop();
            }
            if (secondary != null) {
                secondary.stop();
            }
            LogAgent.getInstance().info("ANRHandler", "stopAnrWatch");
        } catch (Throwable t) {
            LogAgent.getInstance().warn("ANRHandler",t);
        }
    }
}
