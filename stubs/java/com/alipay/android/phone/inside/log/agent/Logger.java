// Replaces the inside-log SDK's logger (outside code, not served): the members its callers call. Each line
// goes to android.util.Log and to LogAgent's file; behavior events are queued in LogAgent.
package com.alipay.android.phone.inside.log.agent;

import android.util.Log;

import com.alipay.android.phone.inside.log.api.behavior.BehaviorEvent;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;

public class Logger {
    Logger() {
    }

    public void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg, null);
    }

    public void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public void info(String tag, Throwable t) {
        write(Log.INFO, tag, "", t);
    }

    public void warn(String tag, String msg) {
        write(Log.WARN, tag, msg, null);
    }

    public void warn(String tag, Throwable t) {
        write(Log.WARN, tag, "", t);
    }

    public void error(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public void error(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    /** Prints a caught throwable at debug level. */
    public void print(String tag, Throwable t) {
        write(Log.DEBUG, tag, "", t);
    }

    public void logException(String tag, Throwable t) {
        write(Log.ERROR, tag, "exception", t);
    }

    public void addException(String category, String code, Throwable t) {
        write(Log.ERROR, category, code, t);
    }

    public void alog(String bizId, String category, Throwable t) {
        write(Log.ERROR, bizId, category, t);
    }

    public void log(BehaviorEvent event) {
        LogAgent.add(event);
    }

    public void addBehavior(BehaviorEvent event) {
        LogAgent.add(event);
    }

    public void addEvent(BehaviorEvent event) {
        LogAgent.add(event);
    }

    /** Queues a new event (params become param1..3) and hands it back for more fields. */
    public BehaviorEvent addBehavior(String appId, BehaviorType type, String eventId, String... params) {
        BehaviorEvent event = new BehaviorEvent();
        event.appId = appId;
        event.behaviorType = type;
        event.eventId = eventId;
        if (params.length > 0) event.setParam1(params[0]);
        if (params.length > 1) event.setParam2(params[1]);
        if (params.length > 2) event.setParam3(params[2]);
        LogAgent.add(event);
        return event;
    }

    private static void write(int level, String tag, String msg, Throwable t) {
        String text = t == null ? msg : msg + '\n' + Log.getStackTraceString(t);
        Log.println(level, tag, text);
        LogAgent.append(System.currentTimeMillis() + " " + "??VDIWEA".charAt(level) + " " + tag + " " + text + "\n");
    }
}
