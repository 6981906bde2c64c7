/*
 * Process-wide registry of running micro apps, kept both as a list in launch order, whose last
 * entry is the top app, and as a map keyed by app id. launch restarts an app already in the map,
 * moving it to the top, or creates a new one by reflection from the class MicroAppRegistry names.
 * In either case it first consults the interceptors, any of which can cancel. The manager also
 * keeps its own slice list from slice callbacks, used only as a fallback when no running app has a
 * slice. Apps leave both collections through removeApp, which MicroApplication.destroy calls.
 */
package com.alipay.watch.micro.app;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.meta.MicroAppRegistry;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.exposure.SliceView;

import util.text.StringUtils;

public class MicroApplicationManager implements SliceListener{
    private final List<MicroApplication> runningApps = new CopyOnWriteArrayList();
    private final Map<String, MicroApplication> appsById = new ConcurrentHashMap<>();

    /**
     * A plain list appended to by addInterceptor and read on every launch; interceptors are asked
     * in the order they were added.
     */
    private List<AppInterceptor> mInterceptors = new ArrayList();

    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile MicroApplicationManager instance;

    private MicroApplicationManager() {

    }

    public static MicroApplicationManager getInstance() {
        if(instance == null) {
            synchronized(MicroApplicationManager.class) {
                if(instance == null) {
                    instance = new MicroApplicationManager();
                }
            }
        }

        return instance;
    }

    /**
     * An empty target id is ignored. The caller's params object is changed in place, gaining the
     * target id and, when given, the source session id; a null one is replaced by a new object.
     * Existing apps go through shouldIntercept and new ones through intercept, so interceptors can
     * treat the two cases differently.
     */
    public void launch(String sourceSessionId, String targetAppId, JSONObject intentParams){
        if (StringUtils.isEmpty(targetAppId)) {
            return;
        }

        JSONObject params = intentParams;
        if (intentParams == null) {
            params = new JSONObject();
        }

        try {
            params.put(MicroContext.INTENT_APP_ID, (Object)targetAppId);
            if(!StringUtils.isEmpty(sourceSessionId)){
                params.put(MicroContext.INTENT_SOURCE_SESSION_ID, (Object)sourceSessionId);
            }
        } catch (JSONException e) {
            WatchLogger.errorWithThrowable("MicroApplicationManager", e);
        }
        MicroApplication app = appsById.get(targetAppId);

        if(null != app){
            // Removed after the interceptors so that adding it back after restart puts it on top;
            // if an interceptor cancels, the app keeps its place in runningApps.
            for(AppInterceptor callback: mInterceptors){
                if(callback.shouldIntercept(targetAppId, params)){
                    return;
                }
            }
            runningApps.remove(app);
            app.restart(params);
            runningApps.add(app);
        }else{
            for(AppInterceptor callback: mInterceptors){
                if(callback.intercept(targetAppId, params)){
                    return;
                }
            }
            // An app id with no class of its own is started through startAppWithParams; otherwise
            // openApp builds its registered class.
            String targetClassName = MicroAppRegistry.getAppClassName(targetAppId);
            if (StringUtils.isEmpty(targetClassName)) {
                this.startAppWithParams(targetAppId, params);
            }else{
                openApp(targetAppId, params);
            }
        }
    }


    /**
     * Called from MicroApplication.destroy; an unknown id does nothing.
     */
    void removeApp(String appId){
        MicroApplication app = appsById.get(appId);
        if(null != app){
            appsById.remove(appId);
            runningApps.remove(app);
        }
    }

    /**
     * Slices this manager itself is told about, newest last.
     */
    private final List<SliceView> slices = new CopyOnWriteArrayList<>();

    @Override
    public void sliceCreated(SliceView slice) {
        slices.add(slice);
    }

    @Override
    public void sliceDestroyed(SliceView slice) {
        slices.remove(slice);
    }

    @Override
    public void sliceStarted(SliceView slice) {

    }

    @Override
    public void sliceStopped(SliceView slice) {

    }

    /**
     * Moves the slice to the end so it becomes the fallback top slice.
     */
    @Override
    public void sliceUpdated(SliceView slice) {
        slices.remove(slice);
        slices.add(slice);
    }

    @Override
    public void sliceResumed(SliceView slice) {

    }

    @Override
    public void slicePaused(SliceView slice) {

    }
    /**
     * Walks from the top app downward and returns the top slice of the first app that has one; for
     * example, if the top app has no slices, the app below it is asked. The manager's own list is
     * used only when no running app has a slice.
     */
    public SliceView getTopSlice(){
        for(int i=runningApps.size()-1;i>=0;i--){
            MicroApplication app = runningApps.get(i);
            if(null != app && null != app.getTopSlice()){
                return app.getTopSlice();
            }
        }
        return slices.isEmpty() ? null : slices.get(slices.size() - 1);
    }


    /**
     * Runs stop and then destroy; destroy removes the app from both collections, so a second call
     * for the same id does nothing.
     */
    public void stopApp(String appId) {
        if (StringUtils.isEmpty(appId)) {
            return;
        }
        MicroApplication app = appsById.get(appId);
        if(null != app){
            app.stop();
            app.destroy();
        }
    }

    MicroApplication startAppWithParams(String appId, JSONObject intentParams) {
        // Runs the app class registered for "30000024", kept under the given app id
        MicroApplication app = createApp("30000024", appId, intentParams);
        if(null != app){
            app.start();
        }
        return app;
    }

    /**
     * Returns null when no class is registered for channelId or when instantiation fails, which is
     * logged. newInstance needs a public no-argument constructor. The instance is stored under
     * appId, which can differ from channelId.
     */
    private MicroApplication createApp(String channelId, String appId, JSONObject intentParams){
        String targetClassName = MicroAppRegistry.getAppClassName(channelId);
        if (!StringUtils.isEmpty(targetClassName)) {
            MicroApplication app;
            try {
                app = (MicroApplication)Class.forName(targetClassName).newInstance();
            } catch (Throwable e) {
                WatchLogger.errorWithTagAndThrowable("MicroApplicationManager", "fail create app=" + targetClassName , e);
                app = null;
            }
            if(null != app){
                // Registered before create(); an exception thrown by create removes the app from
                // both collections again.
                runningApps.add(app);
                appsById.put(appId, app);
                try {
                    app.create(intentParams);
                } catch (Throwable e) {
                    runningApps.remove(app);
                    appsById.remove(appId);
                    throw e;
                }
                return app;
            }
        }

        return null;
    }

    /**
     * The app last launched or restarted.
     */
    public MicroApplication getTopApp(){
        return this.runningApps.isEmpty() ? null : this.runningApps.get(this.runningApps.size() - 1);
    }

    /**
     * An empty id gives null without touching the map.
     */
    public MicroApplication getAppById(String appId) {
        if (StringUtils.isEmpty(appId)) {
            return null;
        }
        return appsById.get(appId);
    }

    /**
     * Here the registry lookup id and the stored app id are the same.
     */
    MicroApplication openApp(String appId, JSONObject intentParams) {
        MicroApplication app = createApp(appId, appId, intentParams);
        if(null != app){
            app.start();
        }
        return app;
    }

    /**
     * Duplicates, as judged by equals, are ignored.
     */
    public void addInterceptor(AppInterceptor interceptor) {
        if(!this.mInterceptors.contains(interceptor)) {
            this.mInterceptors.add(interceptor);
        }

    }

}
