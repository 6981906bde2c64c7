/*
 * Keeps the latest all-thread dumps from StackTraces.captureAllThreads, keyed by capture time, for
 * notifyBlockEvent to attach to a report. The store is static, so every instance shares it, and
 * the size limit applied is that of whichever instance is sampling.
 */
package com.alipay.watch.h.anr.monitor;

import android.text.TextUtils;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.core.anr.util.StackTraces;

import java.util.LinkedHashMap;

/**
 * 总线程采样器
 *
 */
public class ThreadsSampler extends PeriodicTask {

    //线程快照的保留份数,不是时间相关
    private int maxSamples = 3;
    //存储线程快照的数据项，实际数据来自工具类的快照
    private static final LinkedHashMap<Long, String> samples = new LinkedHashMap<Long, String>();

    /**
     * 构造一个线程快照
     *
     * @param interval 快照间隔
     */
    public ThreadsSampler(long interval) {
        this(3, interval);
    }

    /**
     * Later matches overwrite frame, so this returns the newest dump with start < time <= end, or
     * null if none falls in the window.
     */
    public String threadsBetween(long start, long end) {
        String frame = null;
        synchronized (samples) {
            for (Long key : samples.keySet()) {
                if (start < key && key <= end) {
                    String strToRoot = samples.get(key);
                    frame = strToRoot;
                }
            }
        }
        return frame;
    }

    public ThreadsSampler(int maxSamples, long period) {
        super(period);
        this.maxSamples = maxSamples;
    }

    /**
     * 采集快照
     */
    @Override
    protected void sample() {
        LogAgent.getInstance().info("ANRMonitor", "AllThreadsSampler.doSample");
        String threads = StackTraces.captureAllThreads();
        if (!TextUtils.isEmpty(threads)) {
            synchronized (samples) {
                // The oldest entry by insertion order is evicted before adding; a maxSamples of 0
                // or less turns the limit off.
                if (samples.size() >= maxSamples && maxSamples > 0) {
                    Long firstKey = samples.keySet().iterator().next();
                    samples.remove(firstKey);
                }
                // Two dumps taken in the same millisecond share a key, so the later one replaces
                // the earlier.
                samples.put(System.currentTimeMillis(), threads);
            }
        }
    }
}
