// Stands in for the MA scan engine's log hook (com.alipay.ma.MaLogger): the engine stand-ins log
// through the one registered logger.
package com.alipay.ma;

public class MaLogger {
    public interface Logger {
        void d(String tag, String msg);

        void e(String tag, String msg);
    }

    private static volatile Logger logger;

    public static void registerLogger(Logger l) {
        logger = l;
    }

    public static void unRegisterLogger() {
        logger = null;
    }

    public static void d(String tag, String msg) {
        Logger l = logger;
        if (l != null) {
            l.d(tag, msg);
        }
    }
}
