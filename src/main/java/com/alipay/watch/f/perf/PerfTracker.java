/*
 * Measures one named flow as a chain of timed steps and reports them as behavior events in group
 * "perf". mark records the time since the previous mark under a code. end reports each stored
 * step, then a final step with the flow's total, flushes the log agent and clears its state. Times
 * come from elapsedRealtime, so wall-clock changes do not affect them.
 */
package com.alipay.watch.f.perf;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorEvent;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class PerfTracker {
    private final List<Checkpoint> marks = new CopyOnWriteArrayList();
    private final String name;
    /**
     * Codes already marked; a repeated mark of the same code is ignored and does not move
     * lastMarkTime, so its time counts toward the next step.
     */
    private final Set<String> loggedCodes = new HashSet();
    private final long startTime = SystemClock.elapsedRealtime();
    private long lastMarkTime = this.startTime;

    public PerfTracker(String name) {
        this.name = name;
    }

    public void end(String code) {
        for (Checkpoint checkpoint : this.marks) {
            // Passing -1 as the total keeps the totalCost extra off the stored steps.
            report(checkpoint.code, checkpoint.costTime, -1L);
        }
        // The final step runs from the last mark, or from the start if there was none: marks at
        // 100 and 250 ms and an end at 400 ms report steps of 100, 150 and 150 and a total of 400.
        report(code, SystemClock.elapsedRealtime() - this.lastMarkTime, SystemClock.elapsedRealtime() - this.startTime);
        LogAgent.flush();
        this.marks.clear();
        this.loggedCodes.clear();
    }

    public void mark(String code) {
        if (this.loggedCodes.contains(code)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long cost = now - this.lastMarkTime;
        this.lastMarkTime = now;
        this.marks.add(new Checkpoint(code, cost));
        this.loggedCodes.add(code);
    }

    private void report(String code, long stepCost, long totalCost) {
        BehaviorEvent behaviorEvent = new BehaviorEvent();
        behaviorEvent.group = "perf";
        behaviorEvent.behaviorType = BehaviorType.EXPOSURE;
        behaviorEvent.name = this.name;
        behaviorEvent.setBiz("watch_perf_biz");
        behaviorEvent.setCode(code);
        behaviorEvent.setTimeCost(String.valueOf(stepCost));
        // Only a positive total is attached, so a zero total is left out as well.
        if (totalCost > 0) {
            behaviorEvent.setExtraKey("totalCost");
            behaviorEvent.setExtraValue(totalCost);
            LogAgent.getTraceLogger().debug("PerfBiz", "log code: " + code + ", timeCost: " + stepCost + ", totalCost: " + totalCost);
        } else {
            LogAgent.getTraceLogger().debug("PerfBiz", "log code: " + code + ", timeCost: " + stepCost);
        }
        LogAgent.getBehaviorLogger().log(behaviorEvent);
    }

    private static class Checkpoint {
        String code;
        long costTime;

        Checkpoint(String code, long costTime) {
            this.code = code;
            this.costTime = costTime;
        }
    }
}
