/*
 * Counts busy sections process-wide, and isIdle is true only when every acquire has been matched
 * by a release.
 */
package com.alipay.watch.f.runtime;

public class BusyTracker {
    private static final BusyTracker INSTANCE = new BusyTracker();

    private int busyCount = 0;

    public static BusyTracker getInstance() {
        return INSTANCE;
    }

    public boolean isIdle() {
        return busyCount == 0;
    }

    public void acquire() {
        busyCount++;
    }

    public void release() {
        busyCount--;
    }
}
