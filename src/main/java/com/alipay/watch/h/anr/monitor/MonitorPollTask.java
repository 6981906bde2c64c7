/*
 * Performs one pass of the polling loop: it snapshots each block task's start, runs the periodic
 * tasks whose interval has passed, runs due one-shot tasks, and then reposts itself while the
 * scheduler is running. An error in one task is logged and does not stop the others.
 */
package com.alipay.watch.h.anr.monitor;

import android.os.SystemClock;

import com.alipay.android.phone.inside.log.agent.LogAgent;

import java.util.Map;

/**
 * 监控线程的Main Task，负责把所有的其他Task在合适的时间触发执行
 */
final class MonitorPollTask implements Runnable {

    @SuppressWarnings("null")
    @Override
    public void run() {

        try {//监控异常也不要影响到其他的监控
            // 记录各阻塞任务当前的阻塞开始时间
            for (BlockTimeoutTask task : MonitorScheduler.blockTasks) {
                // The snapshot is taken before any task runs, so a timeout task fired in this pass
                // reports the block that was current when the pass began.
                task.snapshotStart = task.blockStart;
            }

            long now = SystemClock.elapsedRealtime();

            for (Map.Entry<Runnable, MonitorScheduler.ScheduledEntry> field : MonitorScheduler.periodicEntries.entrySet()) {
                try {
                    MonitorScheduler.ScheduledEntry entry = field.getValue();
                    // Math.abs also fires the task when lastRun is ahead of now. With a 1000 ms
                    // interval and a poll every 100 ms, the task runs on the first pass more than
                    // 1000 ms after lastRun.
                    if (Math.abs(now - entry.lastRun) > entry.interval) {
                        entry.lastRun = now;
                        field.getKey().run();
                    }
                } catch (Throwable thr) {
                    LogAgent.getInstance().info("MonitorBasePoster", thr);
                }
            }

            for (Map.Entry<Runnable, MonitorScheduler.ScheduledEntry> field : MonitorScheduler.onceEntries.entrySet()) {
                try {
                    MonitorScheduler.ScheduledEntry entry = field.getValue();
                    // Setting lastRun to -1 marks a one-shot task as done, so it does not run
                    // again until MonitorScheduler.start resets lastRun.
                    if (entry.lastRun > 0 && Math.abs(now - entry.lastRun) > entry.interval) {
                        entry.lastRun = -1;
                        field.getKey().run();
                    }
                } catch (Throwable thr) {
                    LogAgent.getInstance().info("MonitorBasePoster", thr);
                }
            }
        } catch (Throwable thr) {
            LogAgent.getInstance().info("MonitorBasePoster", thr);
        }

        // 如果还在运行，则重新发起一次poll
        if (MonitorScheduler.running.get()) {
            MonitorScheduler.requestPoll(true);
        }
    }
}
