/*
 * Wraps Thread.sleep so that an interruption restores the thread's interrupt flag and logs a
 * message instead of throwing. A global switch turns sleepIfEnabled into a no-op, while sleep
 * always waits.
 */
package com.ant.xic.library.libcommon.util;

import com.ant.xic.library.libcommon.Logger;

public class ThreadUtil {
    /**
     * Read on every call; only sleepIfEnabled honours it.
     */
    public static boolean sleepDisabled = false;

    public static void sleepIfEnabled(long millis) {
        if (sleepDisabled) {
            return;
        }

        try {
            Thread.sleep(millis);
        }
        catch (InterruptedException e) {
            // Re-setting the interrupt status lets callers see the interruption after the sleep
            // ends early.
            Thread.currentThread().interrupt();
            Logger.info("sleep stopped");
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Logger.info("sleep stopped");
        }
    }
}
