/*
 * Keeps named performance trackers in one process-wide map. start opens a tracker, mark records
 * checkpoints in it, and end reports them and drops it.
 */
package com.alipay.watch.f.perf;

import util.text.StringUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PerfManager {
    private static final PerfManager INSTANCE = new PerfManager();
    private ConcurrentMap<String, PerfTracker> trackers = new ConcurrentHashMap();

    private PerfManager() {
    }

    public static PerfManager getInstance() {
        return INSTANCE;
    }

    public PerfManager start(String str) {
        // Calling start again for a running name keeps the existing tracker and its start time.
        if (!this.trackers.containsKey(str)) {
            this.trackers.put(str, new PerfTracker(str));
        }
        return this;
    }

    public void end(String str, String str2) {
        // An empty end code leaves the tracker in place; otherwise it is removed before reporting,
        // so a later start begins a fresh timing.
        if (this.trackers.containsKey(str) && !StringUtils.isEmpty(str2)) {
            this.trackers.remove(str).end(str2);
        }
    }

    public PerfManager mark(String str, String str2) {
        // Marks for unknown names or with empty codes are ignored.
        if (!StringUtils.isEmpty(str) && !StringUtils.isEmpty(str2) && this.trackers.containsKey(str)) {
            this.trackers.get(str).mark(str2);
        }
        return this;
    }

    public void remove(String str) {
        this.trackers.remove(str);
    }
}
