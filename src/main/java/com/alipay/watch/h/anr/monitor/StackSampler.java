package com.alipay.watch.h.anr.monitor;

import android.text.TextUtils;

import com.alipay.watch.core.anr.util.StackTraces;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Samples the main thread's stack every period while a block lasts; the ANR report takes the
 * samples that fall inside the block.
 */
public class StackSampler extends PeriodicTask {
    private static final int MAX_SAMPLES = 10;
    private final LinkedHashMap<Long, String> samples = new LinkedHashMap<>();

    public StackSampler(long interval) {
        super(interval);
    }

    @Override
    void sample() {
        String stack = StackTraces.mainThreadStack();
        synchronized (samples) {
            if (samples.size() >= MAX_SAMPLES) {
                samples.remove(samples.keySet().iterator().next());
            }
            samples.put(System.currentTimeMillis(), stack);
        }
    }

    /** The newest stack taken in (start, end], or null. */
    public String stackBetween(long start, long end) {
        String stack = null;
        synchronized (samples) {
            for (Map.Entry<Long, String> e : samples.entrySet()) {
                if (start < e.getKey() && e.getKey() <= end) {
                    stack = e.getValue();
                }
            }
        }
        return stack;
    }

    /** The top frame of that stack. */
    public String frameBetween(long start, long end) {
        String stack = stackBetween(start, end);
        return TextUtils.isEmpty(stack) ? null : stack.split("\n", 2)[0];
    }

    /** Every stack taken in (start, end], oldest first, each under its time. */
    public String historyBetween(long start, long end) {
        StringBuilder sb = new StringBuilder();
        synchronized (samples) {
            for (Map.Entry<Long, String> e : samples.entrySet()) {
                if (start < e.getKey() && e.getKey() <= end) {
                    sb.append(timeFormat.format(e.getKey())).append('\n').append(e.getValue());
                }
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
