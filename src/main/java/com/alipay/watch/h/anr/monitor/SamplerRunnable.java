/*
 * Adapts a PeriodicTask to Runnable so MonitorScheduler can key it and run it, which calls sample.
 */
package com.alipay.watch.h.anr.monitor;

/**
 * 一个采集开始执行的Task
 *
 */
class SamplerRunnable implements Runnable {
    final PeriodicTask task;

    SamplerRunnable(final PeriodicTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.sample();
    }
}
