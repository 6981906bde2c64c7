/*
 * Holds the static task tables and drives MonitorPollTask through MainHandler's handler, polling
 * every 100 ms while running. PeriodicTask subclasses register as periodic entries, and
 * BlockTimeoutTask instances join blockTasks. start resets each entry's lastRun to now and posts
 * the first poll; stop clears the running flag and removes the pending poll.
 */
package com.alipay.watch.h.anr.monitor;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.core.anr.util.MainHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class MonitorScheduler {
    /**
     * interval and lastRun are SystemClock.elapsedRealtime milliseconds; a lastRun of -1 marks a
     * finished one-shot entry.
     */
    static class ScheduledEntry {
        long interval;
        long lastRun;

        ScheduledEntry(long itv, long last) {
            this.interval = itv;
            this.lastRun = last;
        }
    }

    //周期执行的task都在此,key是task,value是时间轴
    static Map<Runnable, ScheduledEntry> periodicEntries = new HashMap<Runnable, ScheduledEntry>();

    /**
     * One-shot tasks run once per start after their interval and are then disabled until the next
     * start.
     */
    static Map<Runnable, ScheduledEntry> onceEntries = new HashMap<Runnable, ScheduledEntry>();

    //阻塞检测器持有的阻塞task,当主线程进入阻塞状态后，会触发此队列中的task
    static Set<BlockTimeoutTask> blockTasks = new HashSet<BlockTimeoutTask>();

    /**
     * Tracks whether a poll is pending, so postPoll(false) does not post a second one.
     */
    private static boolean pollPosted = false;

    // 当前监听是否启动
    static AtomicBoolean running = new AtomicBoolean(false);
    //the Main Task
    private static Runnable pollTask = new MonitorPollTask();

    /**
     * Start the poller.
     */
    public static synchronized void start() {
        if (running.get()) {
            return;
        }
        running.set(true);

        final long now = android.os.SystemClock.elapsedRealtime();
        // Resetting lastRun means no task runs until its full interval has passed since this
        // start.
        for (Map.Entry<Runnable, ScheduledEntry> field : periodicEntries.entrySet()) {
            field.getValue().lastRun = now;
        }
        for (Map.Entry<Runnable, ScheduledEntry> field : onceEntries.entrySet()) {
            field.getValue().lastRun = now;
        }
        // false posts only if no poll is pending.
        postPoll(false);
    }

    public static synchronized void stop() {
        if (!running.get()) {
            return;
        }
        running.set(false);

        cancelPoll();
    }

    private static synchronized void cancelPoll() {
        try {
            if (pollPosted) {
                pollPosted = false;
                MainHandler.getHandler().removeCallbacks(pollTask);
            }
        } catch (IllegalMonitorStateException ex) {
            LogAgent.getInstance().info("BasePoster", ex);
        }
    }

    /**
     * MonitorPollTask calls this with true, which always replaces any pending poll with a new one
     * 100 ms later.
     */
    static void requestPoll(boolean postDelay) {
        postPoll(postDelay);
    }

    private static synchronized void postPoll(boolean postDelay) {
        try {
            // removeCallbacks before postDelayed keeps at most one poll queued.
            if (postDelay || !pollPosted) {
                pollPosted = true;
                MainHandler.getHandler().removeCallbacks(pollTask);
                MainHandler.getHandler().postDelayed(pollTask, 100L);
            }
        } catch (IllegalMonitorStateException illegalmonitorstateexception) {
            LogAgent.getInstance().info("BasePoster", illegalmonitorstateexception);
        } catch (IllegalStateException illegalstateexception) {
            LogAgent.getInstance().info("BasePoster", illegalstateexception);
        }
    }

    /**
     * Register a task and its time interval, either as periodic or as once.
     */
    public static synchronized void register(Runnable task, long interval, boolean once) {
        // Registering the same task again replaces its entry and restarts its interval from now.
        if (once) {
            onceEntries.put(task, new ScheduledEntry(interval, android.os.SystemClock.elapsedRealtime()));
        } else {
            periodicEntries.put(task, new ScheduledEntry(interval, android.os.SystemClock.elapsedRealtime()));
        }
    }


    public static synchronized void addBlockTask(BlockTimeoutTask task) {
        blockTasks.add(task);
    }
}
