/*
 * Turns Java crashes and ANRs into behavior-log events in category "crash" under biz id
 * "Watch_Crash_Biz". The two kinds are told apart by action "Crash_Java" or "Crash_Anr", and the
 * log is flushed right after each one.
 */
package com.alipay.watch.crash;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorEvent;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.watch.log.BehaviorLogger;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import util.text.StringUtils;

public class CrashReporter {
    public static void reportCrash(String message, String trace, String thread, long time) {
        BehaviorEvent event = new BehaviorEvent();
        event.category = "crash";
        event.behaviorType = BehaviorType.EVENT;
        event.bizId = "Watch_Crash_Biz";
        event.setMessage(message);
        event.setAction("Crash_Java");
        event.setTrace(trace);
        event.setThread(thread);
        event.setTime(time);
        LogAgent.getBehaviorLogger().log(event);
        // Flushing at once keeps the event from waiting in the logger's buffer.
        LogAgent.flush();
    }

    public static void reportAnr(Map<String, String> params, String trace, String thread) {
        BehaviorEvent event = new BehaviorEvent();
        event.category = "crash";
        event.behaviorType = BehaviorType.EVENT;
        event.bizId = "Watch_Crash_Biz";
        event.setAction("Crash_Anr");
        event.setTrace(trace);
        event.setThread(thread);
        // An empty or null map only means the event carries no extras.
        if (params == null || params.isEmpty())
            params = Collections.emptyMap();
        // Each non-empty value becomes an extra parameter after formatTrace flattens it; keys
        // whose value is empty or null are dropped.
        Iterator<String> paramIter = params.keySet().iterator();
        while (paramIter.hasNext()) {
            String key = paramIter.next();
            String value = params.get(key);
            if (!StringUtils.isEmpty(value))
                event.addExtParam(key, formatTrace(value));
        }
        LogAgent.getBehaviorLogger().log(event);
        LogAgent.flush();
    }

    public static void init() {
        // Records an init event with an empty parameter.
        BehaviorLogger.logEvent("Watch_Crash_Init", "");
    }

    // Flattens a stack trace into a single line for the behavior log.
    public static String formatTrace(String trace) {
        // Null or empty input is returned unchanged.
        if (StringUtils.isEmpty(trace))
            return trace;
        // Example: "at a.B(C.java:1)\n\tat d" becomes "ata.B(C.java:1)》atd"; "at " is joined
        // wherever it occurs, not only at frame starts.
        return trace.replace("\n", "》").replace("at ", "at").replace(" ", "").replace("\t", "");
    }

}
