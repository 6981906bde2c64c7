/*
 * Base class for a micro app instance, driven by MicroApplicationManager through the
 * package-private create, start, restart, stop and destroy calls. These wrap the subclass hooks
 * and log lifecycle behaviors. Each instance builds a session id from the launch token, its app
 * id, its construction number and its start count, and rebuilds it on every restart. It also
 * listens to slice lifecycle callbacks, keeping its slices in creation or update order so the last
 * one is the top slice. It stops itself through the manager once its last slice is destroyed
 * outside of destroy.
 */
package com.alipay.watch.micro.app;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import com.alipay.watch.common.utils.MicroIntentLauncher;
import com.alipay.watch.context.AppContextHolder;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.exposure.SliceView;

public abstract class MicroApplication extends MicroContext implements SliceListener{

    private static final String TAG = "MicroApplication";
    /**
     * Counts constructions across all instances; each new instance copies it into instanceNumber,
     * so the first app built gets 1 and the second gets 2.
     */
    private static int sStartTimes = 0;

    /**
     * Starts at 1 for create and rises by one on each restart, so each start gets a different
     * session id.
     */
    private int startTimes = 1;
    private int instanceNumber;
    private boolean destroying;
    private String sessionId;

    protected String appId;
    protected String sourceSessionId;
    private String sourceFrom;

    public MicroApplication() {
        super();
        sStartTimes++;
        instanceNumber = sStartTimes;
    }

    protected abstract void onCreate(JSONObject intentParams);

    protected void onStop(){}

    protected abstract void onStart();

    protected abstract void onRestart(JSONObject intentParams);

    protected void onDestroy(){}

    void create(JSONObject params) {
        // Launch always puts the app id into the params, so this only fails on direct calls
        // without it; the exception reaches createApp, which unregisters the instance.
        if (params == null || !params.has("micro_intent_app_id")) {
            throw new RuntimeException("appId is empty");
        }
        appId = params.optString("micro_intent_app_id");
        // Session id: launch token, app id, instance count and restart count of this instance
        sessionId = AppContextHolder.getInstance().getLaunchToken() + "_" + appId + "_" + instanceNumber + "_" + startTimes;
        sourceSessionId = params.optString("micro_intent_source_session_id");
        // The source prefers chInfo, then source, then sourceFrom.
        sourceFrom = params.optString("chInfo", params.optString("source", params.optString("sourceFrom")));
        WatchLogger.debugForModule(TAG, "create sourceSessionId: " +sourceSessionId + ", sessionId: " + sessionId);
        onCreate(params);

    }

    /**
     * Logs appStart with the source from create or the last restart, then runs the subclass hook.
     */
    void start(){
        WatchLogger.debugForModule(TAG, "start sessionId: " +sessionId);
        logAuto("appStart", sourceFrom);
        onStart();
    }

    void stop(){
        WatchLogger.debugForModule(TAG, "stop sessionId: " +sessionId);
        onStop();
    }

    /**
     * intentParams must be non-null; launch supplies a fresh object when it is given none. For
     * example, app A built third and restarted once gets the session "<token>_A_3_2".
     */
    void restart(JSONObject intentParams){
        startTimes++;
        sessionId = AppContextHolder.getInstance().getLaunchToken() + "_" + appId + "_" + instanceNumber + "_" + startTimes;
        sourceSessionId = intentParams.optString("micro_intent_source_session_id");
        sourceFrom = intentParams.optString("chInfo", intentParams.optString("source", intentParams.optString("sourceFrom")));
        WatchLogger.debugForModule(TAG, "restart sessionId: " +sessionId);
        logAuto("appRestart", sourceFrom);
        onRestart(intentParams);
    }

    /**
     * destroying is set before the slices are finished, so that sliceDestroyed, if it fires for
     * them, does not ask the manager to stop this app again. After the subclass hook runs, the app
     * is dropped from the manager and pending logs are flushed with logUpload.
     */
    void destroy(){
        WatchLogger.debugForModule(TAG, "destroy sessionId: " +sessionId);
        destroying = true;
        for(SliceView slice: mSlices){
            slice.finish();
        }
        mSlices.clear();
        logAuto("appDestroy");
        onDestroy();
        MicroApplicationManager.getInstance().removeApp(appId);

        logUpload();
    }

    public String getAppId() {
        return appId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public int getSliceCount() {
        return mSlices.size();
    }

    public String getSourceFrom() {
        return this.sourceFrom;
    }

    public String getSourceSessionId() {
        return this.sourceSessionId;
    }

    /**
     * The last slice is the newest, since sliceCreated and sliceUpdated append at the end; null
     * when there is none.
     */
    public SliceView getTopSlice() {
        return this.mSlices.isEmpty() ? null : (SliceView)this.mSlices.get(this.mSlices.size() - 1);
    }

    /**
     * Copy-on-write, so destroy can iterate while slice callbacks remove entries.
     */
    protected final List<SliceView> mSlices = new CopyOnWriteArrayList<>();

    @Override
    public void sliceCreated(SliceView slice) {
        mSlices.add(slice);
    }

    /**
     * Removing the last slice while not already destroying stops this app through the manager,
     * which calls stop and then destroy.
     */
    @Override
    public void sliceDestroyed(SliceView slice) {
        mSlices.remove(slice);
        if (mSlices.isEmpty() && !destroying) {
            MicroApplicationManager.getInstance().stopApp(this.appId);
        }
    }

    @Override
    public void sliceStarted(SliceView slice) {

    }

    @Override
    public void sliceStopped(SliceView slice) {

    }

    /**
     * Moves the slice to the end so it becomes the top slice.
     */
    @Override
    public void sliceUpdated(SliceView slice) {
        mSlices.remove(slice);
        mSlices.add(slice);
    }

    @Override
    public void sliceResumed(SliceView slice) {

    }

    @Override
    public void slicePaused(SliceView slice) {

    }

    /**
     * A non-null param is tagged with this app id and, unless the caller set one, with this
     * session as the source; a JSON error is logged and the start goes ahead. The manager's top
     * slice across all apps starts the slice, or MicroIntentLauncher does when there is none.
     */
    @Override
    public void startSlice(JSONObject param) {
        if(null != param){
            try {
                param.put(INTENT_APP_ID, (Object)this.getAppId());
                if(!param.has(INTENT_SOURCE_SESSION_ID)){
                    param.put(INTENT_SOURCE_SESSION_ID, (Object)this.getSessionId());
                }
            } catch (JSONException e) {
                WatchLogger.errorWithThrowable(TAG, e);
            }
        }
        SliceView topSlice = MicroApplicationManager.getInstance().getTopSlice();
        if (null != topSlice) {
            topSlice.startSlice(param);
        }else{
            MicroIntentLauncher.startMicroIntent(param);
        }
    }

    /**
     * Always throws for this class.
     */
    @Override
    public void startSliceForResult(JSONObject intentParams, int requestCode) {
        throw new RuntimeException("This method is only implemented for MicroPresenter-based Contexts. " + this);
    }
}
