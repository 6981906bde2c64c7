package com.alipay.watch.h.anr.monitor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Samples the device's CPU use from /proc/stat every period while a block lasts.
 */
public class CpuRateSampler extends PeriodicTask {
    private static final int MAX_SAMPLES = 10;
    private static final int BUSY_PERCENT = 80;
    private final LinkedHashMap<Long, Integer> rates = new LinkedHashMap<>();
    private long lastTotal;
    private long lastIdle;

    public CpuRateSampler(long interval) {
        super(interval);
    }

    /** Takes the baseline that the next sample is measured against. */
    public void start() {
        long[] times = readTimes();
        if (times != null) {
            lastTotal = times[0];
            lastIdle = times[1];
        }
    }

    @Override
    void sample() {
        long[] times = readTimes();
        if (times == null) {
            return;
        }
        long total = times[0] - lastTotal;
        long idle = times[1] - lastIdle;
        lastTotal = times[0];
        lastIdle = times[1];
        if (total <= 0) {
            return;
        }
        synchronized (rates) {
            if (rates.size() >= MAX_SAMPLES) {
                rates.remove(rates.keySet().iterator().next());
            }
            rates.put(System.currentTimeMillis(), (int) (100 * (total - idle) / total));
        }
    }

    /** Whether the CPU was busy (over 80 %) at a sample inside (start, end]. */
    public boolean cpuBusyBetween(long start, long end) {
        synchronized (rates) {
            for (Map.Entry<Long, Integer> e : rates.entrySet()) {
                if (start < e.getKey() && e.getKey() <= end && e.getValue() > BUSY_PERCENT) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The samples as "time:percent" pairs, or null when none was taken. */
    public String cpuRate() {
        StringBuilder sb = new StringBuilder();
        synchronized (rates) {
            for (Map.Entry<Long, Integer> e : rates.entrySet()) {
                sb.append(timeFormat.format(e.getKey())).append(':').append(e.getValue()).append("% ");
            }
        }
        return sb.length() == 0 ? null : sb.toString().trim();
    }

    /** {total, idle} jiffies of the "cpu" line, or null where /proc/stat cannot be read. */
    private static long[] readTimes() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            return new long[]{total, Long.parseLong(fields[4]) + (fields.length > 5 ? Long.parseLong(fields[5]) : 0)};
        } catch (Throwable e) {
            return null;
        }
    }
}
