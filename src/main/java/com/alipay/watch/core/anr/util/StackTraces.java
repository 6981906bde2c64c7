package com.alipay.watch.core.anr.util;

import android.os.Looper;

import java.util.Map;

/**
 * Stack snapshots for the ANR monitor.
 */
public class StackTraces {
    /** The main thread's current stack, one frame a line. */
    public static String mainThreadStack() {
        return format(Looper.getMainLooper().getThread().getStackTrace());
    }

    /** Every live thread's name, state and stack. */
    public static String captureAllThreads() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            sb.append('"').append(t.getName()).append("\" ").append(t.getState()).append('\n');
            sb.append(format(e.getValue())).append('\n');
        }
        return sb.toString();
    }

    /**
     * A stack shows a block only if the main thread was doing work: none at all, or the looper
     * waiting for its next message, is not one.
     */
    public static boolean isValidStack(String stack) {
        if (stack == null || stack.isEmpty() || "null".equals(stack)) {
            return false;
        }
        String top = stack.split("\n", 2)[0];
        return !top.contains("MessageQueue.nativePollOnce");
    }

    static String format(StackTraceElement[] frames) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement frame : frames) {
            sb.append(frame).append('\n');
        }
        return sb.toString();
    }
}
