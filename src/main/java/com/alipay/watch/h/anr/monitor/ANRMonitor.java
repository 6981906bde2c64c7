/*
 * Watches message dispatch through the Printer callback and reports a block when one message runs
 * past timeoutMs. println marks each message start with the current time and stores it in
 * lastBlockStart and in the BlockTimeoutTask, then starts the shared MonitorScheduler polling; the
 * end of the message stops polling. While polling runs, the samplers and the timeout task fire on
 * their intervals. The timeout task calls notifyBlockEvent, which collects stacks, thread dumps
 * and CPU data for the window and reports them through CrashReporter. The scheduler and the active
 * flag are static, so all monitor instances share them.
 */
package com.alipay.watch.h.anr.monitor;

import android.text.TextUtils;
import android.util.Printer;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.crash.CrashReporter;
import com.alipay.watch.h.anr.ANRScanner;
import com.alipay.watch.core.anr.util.MonitorRegistry;
import com.alipay.watch.core.anr.util.StackTraces;

import java.util.HashMap;
import java.util.Map;

public class ANRMonitor implements Printer {
    //灵敏度
    public double stackDivisor = 5d;
    /**
     * The divisors set the sampling rate relative to timeoutMs: with 5000 ms the stack sampler
     * runs every 1000 ms and the threads sampler every 2000 ms (5000 * 2 / 5). They are read only
     * in the constructor.
     */
    public double threadsDivisor = 5d;
    //监控时间阈值，也就是anr的触发间隔
    private long timeoutMs = 5000L;
    //监控到的异常code
    private String errorCode = "1000";
    /**
     * Both samplers are null when stackEnabled and detailEnabled are both false, and
     * notifyBlockEvent checks them for null.
     */
    private final StackSampler stackSampler;
    private final ThreadsSampler threadsSampler;
    private final CpuRateSampler cpuSampler;
    /**
     * Its constructor adds it to MonitorScheduler.blockTasks, which the poll loop snapshots on
     * every pass.
     */
    private final BlockTimeoutTask blockTask;
    //当前主线程阻塞的开始时间
    private long lastBlockStart = 0;
    // 是否启动
    private boolean started = false;
    //主线程是否在执行任务,只在mainLooper中会发生变化
    private boolean blockActive = false;
    //报告堆栈
    private boolean stackEnabled = false;
    //堆栈额外信息
    private boolean detailEnabled = false;

    /**
     * 构造函数
     *
     * @param timeoutMs    超时时间
     * @param errCode      上报的异常code
     * @param stackEnabled 是否上报堆栈
     */
    public ANRMonitor(long timeoutMs, String errCode, boolean stackEnabled, boolean detailEnabled) {
        this.timeoutMs = timeoutMs;
        this.errorCode = errCode;
        // Either flag creates both samplers, but only detailEnabled decides whether their data is
        // attached to the report.
        if (stackEnabled || detailEnabled) {//启动堆栈信息。
            stackSampler = new StackSampler((long) (this.timeoutMs / stackDivisor));
            threadsSampler = new ThreadsSampler((long) (this.timeoutMs * 2 / threadsDivisor));
        } else {
            stackSampler = null;
            threadsSampler = null;
        }
        this.stackEnabled = stackEnabled;
        this.detailEnabled = detailEnabled;
        //采cpu快照
        long cpuInterval = this.timeoutMs / 5;
        // CPU snapshots run every fifth of the timeout, e.g. every 2000 ms for a 10000 ms monitor,
        // whatever the flags are.
        cpuSampler = new CpuRateSampler(cpuInterval);
        blockTask = new BlockTimeoutTask(this, this.timeoutMs);
        LogAgent.getInstance().info("ANRMonitor", "new ANRMonitor");
    }

    /**
     * 主线程有事件通知，开始采样
     */
    private void startSampling() {
        //标记监控线程可以进行工作了
        active = true;
        // This runs on every message start; MonitorScheduler.start returns at once if polling is
        // already running, for instance when the other monitor started it.
        cpuSampler.start();
        MonitorScheduler.start();
    }

    /**
     * 主线程事件处理结束，结束采样
     */
    private void stopSampling() {
        // The scheduler is shared, so this ends polling for every monitor, not only this one.
        active = false;
        MonitorScheduler.stop();
    }

    public void start() {
        LogAgent.getInstance().info("ANRMonitor", "start");
        // A repeated start still registers with MonitorRegistry again but keeps the existing
        // state.
        if (started) {
            LogAgent.getInstance().info("ANRMonitor", "already started");
            MonitorRegistry.getInstance().register(this);
            return;
        }
        started = true;
        MonitorRegistry.getInstance().register(this);
    }

    public void stop() {
        LogAgent.getInstance().info("ANRMonitor", "stop");
        if (!started) {
            LogAgent.getInstance().info("ANRMonitor", "already stopped");
            return;
        }
        started = false;
        MonitorRegistry.getInstance().unregister(this);
        // Clears the recorded block start in both this monitor and its timeout task, and marks no
        // message as running.
        stopSampling();
        lastBlockStart = 0;
        blockTask.blockStart = 0;
        blockActive = false;
    }

    /**
     * Static and shared by all monitors: any monitor starting or stopping sampling changes it.
     */
    public static boolean active = false;

    //mainLooper事件监听
    @Override
    public void println(String log) {
        if (!started) {
            return;
        }
        // An empty line ends any running block.
        if (TextUtils.isEmpty(log)) {//结束事件队列。
            if (blockActive) {
                blockActive = false;
                this.stopSampling();
            }
            return;
        }
        // A '>>>' line begins a message; an open block is closed first so the new message gets a
        // fresh start time.
        if (log.startsWith(">>>")) {//出现了新的事件
            if (blockActive) {
                blockActive = false;
                this.stopSampling();
            }
            if (!blockActive) {
                //记录下主线程此次阻塞的时间点
                lastBlockStart = System.currentTimeMillis();
                // The timeout task gets the same start time; the poll loop copies it to
                // snapshotStart, and notifyBlockEvent later compares it with lastBlockStart.
                blockTask.blockStart = lastBlockStart;
                blockActive = true;
                this.startSampling();
            }
        } else {//事件结束
            // Any other non-empty line ends the current message.
            if (blockActive) {
                blockActive = false;
                this.stopSampling();
            }
        }
    }

    /**
     * Called by BlockTimeoutTask with the block start taken at the beginning of the poll pass and
     * the current time. reportable is true only when no new message has started since then; if the
     * main thread has moved on, lastBlockStart differs and the data is only logged.
     */
    protected void notifyBlockEvent(long blockStart, long originEnd) {
        LogAgent.getInstance().info("ANRMonitor", "notifyBlockEvent");
        long blockEnd = originEnd;
        //此次是否达到阈值，
        boolean reportable = lastBlockStart == blockStart;

        //生成调用堆栈
        try {
            String stacks = stackSampler != null ? stackSampler.stackBetween(blockStart, blockEnd) : null;
            String stackFrame = stackSampler != null ? stackSampler.frameBetween(blockStart, blockEnd) : null;
            if (TextUtils.isEmpty(stacks)) {
                stacks = "null";
            }
            String errCode = this.errorCode;
            // A stack that StackTraces.isValidStack rejects is reported under 1001 instead of the
            // monitor's own code; an empty stack has already been replaced by the text null.
            if (!StackTraces.isValidStack(stacks)) {
                errCode = "1001";
            }
            Map<String, String> params = new HashMap<String, String>();
            if (!TextUtils.isEmpty(stackFrame) && detailEnabled) {
                params.put("stackFrame", stackFrame);
            }
            params.put("errorCode", errCode);
            //所有线程的快照
            String threads = threadsSampler != null ? threadsSampler.threadsBetween(blockStart, blockEnd) : null;
            if (!TextUtils.isEmpty(threads) && detailEnabled) {
                params.put("threadsTrace", threads);
            }
            //历史堆栈
            String historyStacks = stackSampler != null ? stackSampler.historyBetween(blockStart, blockEnd) : null;
            if (!TextUtils.isEmpty(historyStacks) && detailEnabled) {
                params.put("historyStacks", historyStacks);
            }
            // CPU使用率
            params.put("cpuBusy", String.valueOf(cpuSampler.cpuBusyBetween(blockStart, blockEnd)));

            String periodRateStr = cpuSampler.cpuRate();
            if (!TextUtils.isEmpty(periodRateStr)) {
                params.put("cpuRate", periodRateStr);
            }
            String timePeroid = "startTime:" + blockStart;
            params.put("timePeriod", timePeroid + " endTime:" + blockEnd);
            if (reportable) {
                CrashReporter.reportAnr(params, errCode, "");
                LogAgent.getInstance().warn("ANRMonitor", "report:" + errCode);
            } else {
                LogAgent.getInstance().warn("ANRMonitor", "no report:" + errCode);
            }
            //10s阈值的监控触发时，补充扫描系统的ANR文件
            if ("1114".equals(errCode)) {
                ANRScanner.scheduleScan();
            }
        } catch (Throwable t) {
            LogAgent.getInstance().info("ANRMonitor", t);
        }
    }

}
