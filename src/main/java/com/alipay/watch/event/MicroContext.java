/*
 * Base context shared by micro apps. It forwards app launch, lookup and stop requests to the
 * MicroApplicationManager singleton, service lookups to MicroServiceManager, and event posting and
 * subscription to the EventBus singleton. All its logging overloads funnel into the six-argument
 * logEvent or logExp, which build a BehaviorEvent stamped with the subclass's session ids and hand
 * it to logBehavior. A static counter shared by every context tracks behaviors added since the
 * last upload check, and logBehavior or logUpload call LogAgent.upload based on it. Subclasses
 * supply the session, source and app ids and the slice-starting methods.
 */
package com.alipay.watch.event;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorEvent;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.MicroApplication;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.f.l.events.CountSource;
import com.alipay.watch.f.l.events.EventBus;
import com.alipay.watch.f.l.events.EventHandler;
import com.alipay.watch.f.l.events.Source;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.exposure.SliceView;
import com.alipay.watch.f.runtime.BusyTracker;
import com.alipay.watch.scheme.SchemeHelper;

import util.text.StringUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.alipay.JSONObject;

public abstract class MicroContext {
    private static final String TAG = "MicroContext";

    public static final String INTENT_ACTION = "micro_intent_action";
    public static final String INTENT_FLAG_NEW_TASK = "micro_intent_new_task";
    public static final String INTENT_FLAG_CLEAR_TASK = "micro_intent_clear_task";

    /**
     * Same text as the literal key MicroApplication.create reads, so launch and create must agree
     * on it.
     */
    public static final String INTENT_APP_ID = "micro_intent_app_id";

    public static final String INTENT_SOURCE_SESSION_ID = "micro_intent_source_session_id";

    public static final String INTENT_TARGET_ACTIVITY = "micro_intent_target_activity";

    public static final String INTENT_TARGET_ABILITY_SLICE = "micro_intent_target_ability_slice";

    public abstract String getSourceFrom();
    public abstract String getSessionId();
    public abstract String getSourceSessionId();
    public abstract String getAppId();

    protected abstract void startSliceForResult(JSONObject intentParams, int code);

    public abstract void startSlice(JSONObject intentParams);

    public MicroContext() {
    }

    protected SliceView getTopSlice() {
        return MicroApplicationManager.getInstance().getTopSlice();
    }

    /**
     * Passes this context's session id as the source session id, so the launched or restarted app
     * records which session opened it.
     */
    public void startApp(String appId, JSONObject intentParams) {
        MicroApplicationManager.getInstance().launch(this.getSessionId(), appId, intentParams);
    }

    /**
     * Goes through stopApp, which runs stop and then destroy on the app; an unknown or empty id
     * does nothing.
     */
    public void finishApp(String appId) {
        MicroApplicationManager.getInstance().stopApp(appId);
    }

    public MicroApplication findTopApp() {
        return MicroApplicationManager.getInstance().getTopApp();
    }

    public MicroApplication findAppById(String appId) {
        return MicroApplicationManager.getInstance().getAppById(appId);
    }

    public <T> T findServiceByInterface(String className) {
        return MicroServiceManager.getInstance().getService(className);
    }

    /**
     * Always reports true; the return value does not reflect what post did.
     */
    public boolean sendEvent(Source event) {
        EventBus.getInstance().post(event);
        return true;
    }

    public void sendEventSync(Source event) {
        EventBus.getInstance().postSync(event);
    }

    public void registerEvent(EventHandler eventListener, CountSource eventType) {
        EventBus.getInstance().register(eventListener, eventType);
    }

    public void unregisterEvent(EventHandler eventListener) {
        EventBus.getInstance().unregister(eventListener);
    }

    /**
     * Each shorter logAuto, logEvent and logExp overload fills the missing trailing arguments with
     * empty strings and delegates one step down, ending at the six-argument forms.
     */
    protected void logAuto(String eventId) {
        this.logAuto(eventId, "");
    }

    public void logEvent(String eventId) {
        this.logEvent(eventId, "");
    }

    public void logExp(String eventId) {
        this.logExp(eventId, "");
    }

    protected void logAuto(String eventId, String param1) {
        this.logAuto(eventId, param1, "");
    }

    public void logEvent(String eventId, String extParam) {
        this.logEvent(eventId, extParam, "");
    }

    public void logExp(String eventId, String extParam) {
        this.logExp(eventId, extParam, "");
    }

    protected void logAuto(String eventId, String param1, String param2) {
        this.logAuto(eventId, param1, param2, "");
    }

    public void logEvent(String eventId, String extParam, String param1) {
        this.logEvent(eventId, extParam, param1, "");
    }

    public void logExp(String eventId, String extParam, String param1) {
        this.logExp(eventId, extParam, param1, "");
    }

    /**
     * Records an exposure with bizType "MicroAuto". The extParam slot carries the scheme's source,
     * or "Default" when that is empty, and the caller's params shift along; e.g.
     * logAuto("appStart", "x") becomes logExp("MicroAuto", "appStart", source, "x", "", "").
     */
    protected void logAuto(String eventId, String param1, String param2, String param3) {
        this.logExp("MicroAuto", eventId, StringUtils.isEmpty(SchemeHelper.getInstance().getSourceFrom()) ? "Default" : SchemeHelper.getInstance().getSourceFrom(), param1, param2, param3);
    }

    public void logEvent(String eventId, String extParam, String param1, String param2) {
        this.logEvent(eventId, extParam, param1, param2, "");
    }

    public void logExp(String eventId, String extParam, String param1, String param2) {
        this.logExp(eventId, extParam, param1, param2, "");
    }

    /**
     * Manual events and exposures use bizType "MicroManual", unlike logAuto.
     */
    public void logEvent(String eventId, String extParam, String param1, String param2, String param3) {
        this.logEvent("MicroManual", eventId, extParam, param1, param2, param3);
    }

    public void logExp(String eventId, String extParam, String param1, String param2, String param3) {
        this.logExp("MicroManual", eventId, extParam, param1, param2, param3);
    }

    /**
     * Subclasses can override this to hold back uploads; behaviors are still added to LogAgent and
     * counted while it returns false.
     */
    protected boolean canUploadLog() {
        return true;
    }

    /**
     * Shared by every context instance; it counts behaviors added since the counter was last reset
     * by an upload check.
     */
    private static AtomicInteger sLogCount = new AtomicInteger(0);
    public void logEvent(String bizType, String eventId, String extParam, String param1, String param2, String param3) {
        // Any failure while building or recording the behavior is printed and swallowed, so
        // logging never throws into the caller.
        try {
            BehaviorEvent behavior = new BehaviorEvent();
            behavior.bizType = bizType;
            behavior.behaviorType = BehaviorType.EVENT;
            behavior.eventId = eventId;
            behavior.sessionId = this.getSessionId();
            behavior.sourceSessionId = this.getSourceSessionId();
            behavior.setParam1(param1);
            behavior.setParam2(param2);
            behavior.setParam3(param3);
            // extParam is stored under an empty key.
            behavior.addExtParam("", extParam);
            this.logBehavior(behavior);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as logEvent, except that the behavior type is EXPOSURE.
     */
    public void logExp(String bizType, String eventId, String extParam, String param1, String param2, String param3) {
        try {
            BehaviorEvent behavior = new BehaviorEvent();
            behavior.bizType = bizType;
            behavior.behaviorType = BehaviorType.EXPOSURE;
            behavior.eventId = eventId;
            behavior.sessionId = this.getSessionId();
            behavior.sourceSessionId = this.getSourceSessionId();
            behavior.setParam1(param1);
            behavior.setParam2(param2);
            behavior.setParam3(param3);
            behavior.addExtParam("", extParam);
            this.logBehavior(behavior);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The behavior is added first and then counted. For example, with 19 pending, the 20th call
     * sees logCount 20 and uploads. While BusyTracker reports idle, every call uploads.
     */
    private void logBehavior(BehaviorEvent behavior) {
        LogAgent.getInstance().addBehavior(behavior);
        int logCount = sLogCount.incrementAndGet();
        WatchLogger.debugForModule(TAG, "logBehavior logCount: "+logCount + ", isInBackground: " + BusyTracker.getInstance().isIdle() +", canUploadLog: " + this.canUploadLog());
        if (this.canUploadLog()) {
            // Upload once 20 logs are pending, or right away while in background
            if (logCount >= 20 || BusyTracker.getInstance().isIdle()) {
                // A caller that finds the counter already reset by another thread sees 0 and skips
                // the upload, so one batch triggers one upload.
                int oldCount = sLogCount.getAndSet(0);
                if (oldCount > 0) {
                    LogAgent.upload();
                }
            }
        }
    }

    /**
     * Flushes regardless of the threshold. The counter is reset even when canUploadLog is false,
     * and nothing is uploaded when no behavior was counted since the last reset.
     */
    protected void logUpload() {
        int logCount = sLogCount.getAndSet(0);
        WatchLogger.debugForModule(TAG,"logUpload logCount: "+logCount + ", canUploadLog: " + this.canUploadLog());
        if (this.canUploadLog()) {
            if(logCount > 0){
                LogAgent.upload();
            }
        }
    }

    public String getPackageName() {
        return WatchApplication.getApplication().getPackageName();
    }

    public String getPackageVersion() {
        return DeviceInfo.getVersionName();
    }
}
