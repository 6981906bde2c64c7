/*
 * Process-wide registry of running perf flows, each a PerfTracker keyed by flow name. start opens
 * a flow once, mark records steps into it, end removes and reports it, and remove discards it
 * unreported.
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

    public PerfManager start(String flow) {
        // A second start of a running flow keeps the existing tracker and its marks.
        if (!this.trackers.containsKey(flow)) {
            this.trackers.put(flow, new PerfTracker(flow));
        }
        return this;
    }

    public void end(String flow, String endCode) {
        // An empty end code leaves the flow open.
        if (this.trackers.containsKey(flow) && !StringUtils.isEmpty(endCode)) {
            this.trackers.remove(flow).end(endCode);
        }
    }

    public PerfManager mark(String flow, String code) {
        if (!StringUtils.isEmpty(flow) && !StringUtils.isEmpty(code) && this.trackers.containsKey(flow)) {
            this.trackers.get(flow).mark(code);
        }
        return this;
    }

    public void remove(String flow) {
        this.trackers.remove(flow);
    }
}
