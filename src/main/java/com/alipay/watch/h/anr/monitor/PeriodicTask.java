/*
 * Base for samplers run by the poll loop. The constructor wraps the task in a SamplerRunnable and
 * registers it with MonitorScheduler as periodic, so sample is called about every periodMs while
 * polling runs; a period of 0 becomes 1000 ms.
 */
package com.alipay.watch.h.anr.monitor;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 定时采集抽象类
 *
 */
public abstract class PeriodicTask {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA);
    //采集时间间隔，MonitorScheduler依据此值进行任务调度
    protected long periodMs;
    private Runnable ticker;


    public PeriodicTask(long period) {
        this.ticker = new SamplerRunnable(this);
        this.periodMs = (0L == period ? 1000L : period);
        MonitorScheduler.register(ticker, periodMs, false);

    }

    /**
     * 执行采集
     */
    abstract void sample();
}
