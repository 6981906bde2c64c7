/*
 * Presenter for a slice view that ties each lifecycle step to a session id and to slice listener
 * notifications. create resolves the owning app and builds the session id, so it must run before
 * the other lifecycle calls; until then their logs see a null session id. create, newIntent,
 * resume, pause and destroy each log, notify the listener from getSliceListener and then call an
 * empty hook for subclasses. start and stop also pair an acquire and a release on the shared
 * BusyTracker. startSlice and startSliceForResult stamp this presenter's app and session ids into
 * outgoing requests so the next slice can link back.
 */
package com.alipay.watch.exposure;

import com.alipay.watch.context.AppContextHolder;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.MicroApplication;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.micro.app.SliceListener;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.f.runtime.BusyTracker;

import util.text.StringUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class MicroPresenter<V extends SliceView> extends MicroContext {
    /**
     * Counts presenters created in this process; the constructor copies it into instanceNumber, so
     * each presenter gets a distinct 1-based number.
     */
    private static int instanceCount = 0;
    /**
     * Starts at 1 and only newIntent raises it, so the first session id ends in _1 and each new
     * intent gives a fresh suffix.
     */
    private int intentCount = 1;
    private final int instanceNumber;
    private String appId;
    private String sessionId;
    private String sourceSessionId;
    private String sourceFrom;
    private MicroApplication app;
    public final V view;

    public MicroPresenter(V view) {
        this.view = view;
        instanceCount++;
        this.instanceNumber = instanceCount;
    }

    // Looks up the app by id, falling back to the top app.
    private MicroApplication resolveApp(String appId) {
        MicroApplication found = null;
        if (!StringUtils.isEmpty(appId)) {
            found = findAppById(appId);
        }
        if (found == null) {
            return findTopApp();
        }
        return found;
    }

    // Slice events go to the bound app, or to the manager when no app is bound.
    private SliceListener getSliceListener() {
        SliceListener sliceListener = this.app;
        if (sliceListener == null) {
            sliceListener = MicroApplicationManager.getInstance();
        }
        return sliceListener;
    }

    public void newIntent(JSONObject jsonObject) {
        // Raised before the id is rebuilt: with app session "S", a view class named "HomeView" and
        // instance number 3, create gives "S_HomeView_3_1" and the first newIntent gives
        // "S_HomeView_3_2".
        this.intentCount++;
        // Re-resolves with the appId stored by create; unlike create, appId is neither read from
        // the new JSON nor rewritten from the found app.
        this.app = resolveApp(this.appId);
        if (this.app != null) {
            this.sessionId = this.app.getSessionId() + "_" + this.view.getClass().getSimpleName() + '_' + this.instanceNumber + '_' + this.intentCount;
        } else {
            // Without an app, the launch token followed by a fixed segment takes the place of the
            // app session id, keeping the same suffix layout.
            this.sessionId = AppContextHolder.getInstance().getLaunchToken() + "_00000000_0_0_" + this.view.getClass().getSimpleName() + '_' + this.instanceNumber + '_' + this.intentCount;
        }
        if (jsonObject != null) {
            this.sourceSessionId = jsonObject.optString("micro_intent_source_session_id");
            // The source falls back from chInfo to source to sourceFrom whenever the earlier key
            // is absent.
            this.sourceFrom = jsonObject.optString("chInfo", jsonObject.optString("source", jsonObject.optString("sourceFrom")));
        }
        WatchLogger.debugForModule("MicroPresenter", "newIntent sessionId: " + getSessionId());
        logAuto("viewNewIntent", this.sourceFrom);
        // The listener is told before the subclass hook, so onNewIntent runs after the new session
        // id and sources are set.
        getSliceListener().sliceUpdated(this.view);
        onNewIntent(jsonObject);
    }

    public void pause() {
        WatchLogger.debugForModule("MicroPresenter", "pause sessionId: " + getSessionId());
        logAuto("viewPause");
        getSliceListener().slicePaused(this.view);
        onPause2();
    }

    public void create(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.appId = jsonObject.optString("micro_intent_app_id");
            this.sourceSessionId = jsonObject.optString("micro_intent_source_session_id");
            this.sourceFrom = jsonObject.optString("chInfo", jsonObject.optString("source", jsonObject.optString("sourceFrom")));
        }
        // appId is still null here when create got no JSON, in which case the top app is used.
        this.app = resolveApp(this.appId);
        if (this.app != null) {
            // Replaces the requested id with the found app's id, so a fallback to the top app
            // shows in getAppId.
            this.appId = this.app.getAppId();
            this.sessionId = this.app.getSessionId() + "_" + this.view.getClass().getSimpleName() + '_' + this.instanceNumber + '_' + this.intentCount;
        } else {
            this.sessionId = AppContextHolder.getInstance().getLaunchToken() + "_00000000_0_0_" + this.view.getClass().getSimpleName() + '_' + this.instanceNumber + '_' + this.intentCount;
        }
        WatchLogger.debugForModule("MicroPresenter", "create sessionId: " + getSessionId());
        logAuto("viewCreate", this.sourceFrom);
        getSliceListener().sliceCreated(this.view);
        onCreate(jsonObject);
    }

    public void resume() {
        WatchLogger.debugForModule("MicroPresenter", "resume sessionId: " + getSessionId());
        logAuto("viewResume", this.sourceFrom);
        getSliceListener().sliceResumed(this.view);
        onResume2();
    }

    @Override
    public void startSlice(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // The app id is always overwritten with this presenter's, but an existing source
                // session id is kept, so a chain of slices keeps pointing at the first sender.
                jsonObject.put("micro_intent_app_id", getAppId());
                if (!jsonObject.has("micro_intent_source_session_id")) {
                    jsonObject.put("micro_intent_source_session_id", getSessionId());
                }
            } catch (JSONException e) {
                WatchLogger.errorWithThrowable("MicroPresenter", e);
            }
        }
        // A null request is still forwarded unchanged to the view.
        this.view.startSlice(jsonObject);
    }

    protected void onCreate(JSONObject jsonObject) {
    }

    protected void onNewIntent(JSONObject jsonObject) {
    }

    protected void onPause2() {
    }

    protected void onResume2() {
    }

    protected void onDestroy() {
    }

    public void destroy() {
        WatchLogger.debugForModule("MicroPresenter", "destroy sessionId: " + getSessionId());
        logAuto("viewDestroy");
        getSliceListener().sliceDestroyed(this.view);
        onDestroy();
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    @Override
    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public String getSourceFrom() {
        return this.sourceFrom;
    }

    @Override
    public String getSourceSessionId() {
        return this.sourceSessionId;
    }

    public void start() {
        WatchLogger.debugForModule("MicroPresenter", "start sessionId: " + getSessionId());
        // Unlike the other lifecycle methods, the subclass hook runs before the listener is
        // notified.
        onStart();
        getSliceListener().sliceStarted(this.view);
        // Each start acquires the shared tracker and stop releases it, so the two calls must be
        // paired.
        BusyTracker.getInstance().acquire();
    }

    @Override
    public void startSliceForResult(JSONObject jsonObject, int requestCode) {
        if (jsonObject != null) {
            try {
                jsonObject.put("micro_intent_app_id", getAppId());
                if (!jsonObject.has("micro_intent_source_session_id")) {
                    jsonObject.put("micro_intent_source_session_id", getSessionId());
                }
            } catch (JSONException e) {
                WatchLogger.errorWithThrowable("MicroPresenter", e);
            }
        }
        // Same stamping as startSlice; the request code passes through untouched.
        this.view.startSliceForResult(jsonObject, requestCode);
    }

    public void stop() {
        WatchLogger.debugForModule("MicroPresenter", "stop sessionId: " + getSessionId());
        getSliceListener().sliceStopped(this.view);
        onStop();
        BusyTracker.getInstance().release();
        // Logs are uploaded only when the tracker reports idle after this release.
        if (BusyTracker.getInstance().isIdle()) {
            logUpload();
        }
    }
}
