package com.alipay.watch.h.anr.monitor;

/**
 * A task that MonitorScheduler runs once, one interval after each start (each new main-thread
 * block): still blocked by then means the block timed out.
 */
public abstract class CpuTimerTask implements Runnable {
    protected long periodMs;

    public CpuTimerTask(long interval) {
        this.periodMs = interval;
        MonitorScheduler.register(this, interval, true);
    }

    @Override
    public void run() {
        sample();
    }

    abstract void sample();
}
