/*
 * Calls notifyBlockEvent on its monitor, passing the block start captured by the poll loop and the
 * current time. Joining blockTasks at construction lets MonitorPollTask refresh snapshotStart
 * before each pass.
 */
package com.alipay.watch.h.anr.monitor;

import com.alipay.android.phone.inside.log.agent.LogAgent;

/**
 * 主线响应超时处理Task
 *
 */
public class BlockTimeoutTask extends CpuTimerTask {

    private ANRMonitor monitor;//持有的阻塞检测器
    //超时开始的时间，
    protected long blockStart = 0L;
    protected long snapshotStart = 0L;


    public BlockTimeoutTask(ANRMonitor monitor, long interval) {
        super(interval);
        this.monitor = monitor;
        MonitorScheduler.addBlockTask(this);
    }

    @Override
    void sample() {
        LogAgent.getInstance().info("ANRMonitor", "timeout");
        if (monitor != null) {
            monitor.notifyBlockEvent(snapshotStart, System.currentTimeMillis());
        }
    }
}
