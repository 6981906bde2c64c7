/*
 * Hosts a rocket mini-app on screen. onCreate reads the app id and start parameters from the
 * intent, shows a progress dialog and runs LoadAppTask, which calls prepareApp. prepareApp looks
 * up the app's config and then does one or both of two things: it loads a local amr file through
 * loadApp, or it starts a download through AmrDownloader while DownloadReceiver listens for
 * download notifications. loadApp initialises the rocket framework when needed, then hands the
 * file to AmrFileLoader on a CPU pool. startRocketView creates the static CLView from pkgBuffer
 * and amrFilePath and adds it to the container, and the lifecycle callbacks forward Start, Stop
 * and Destroy events to that view.
 */
package com.alipay.watch.rocket;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.CLView;
import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.iot.iotiny.cl.ICLViewCallback;
import com.alipay.iot.iotiny.cl.utils.CLThreadUtils;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.rocket.amr.AmrDownloader;
import com.alipay.watch.rocket.amr.AmrPathUtils;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RocketActivity extends DialogMicroActivity<MicroPresenter> {

    /**
     * Static, so one CLView is shared by every RocketActivity instance. startRocketView replaces
     * it, and onDestroy of any instance fires Destroy on it, detaches it, destroys it and nulls
     * it.
     */
    private static volatile CLView clView;

    /**
     * Base for permission request codes. requestPermissions increments it before use, so the first
     * request uses 1001 and each later request gets a fresh code.
     */
    private int requestCode = 1000;
    /**
     * Maps each outstanding request code to its callback. An entry is removed once its result
     * arrives.
     */
    private Map<Integer, PermissionResultCallback> pendingPermissionCallbacks = new HashMap<>();
    /**
     * JSON text built by parseIntent from the intent's start params plus the isCircle and isSquare
     * flags. startRocketView passes it to CLView.startApp.
     */
    private String startParams;

    String appId;
    long startTime;
    long launchStartTime;
    /**
     * pkgBuffer and amrFilePath are package-visible and nothing in this class assigns them. They
     * must hold the loaded package before startRocketView passes them to startApp.
     */
    byte[] pkgBuffer;
    String amrFilePath;
    private FrameLayout container;
    private ICLViewCallback viewCallback = null;
    /**
     * Set true by prepareApp when a download runs alongside or instead of a local load. It is
     * package-visible, so collaborating classes can read or reset it.
     */
    AtomicBoolean isDownloading = new AtomicBoolean(false);
    /**
     * Guards building startJson so it happens only once. onDestroy checks it to decide whether to
     * relaunch the app through MicroApplicationManager, then clears it.
     */
    private AtomicBoolean forceNativeStarted = new AtomicBoolean(false);
    private JSONObject startJson = null;

    @Override
    protected void createView() {

    }

    @Override
    protected MicroPresenter initPresenter() {
        return new MicroPresenter(this);
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Registered for the AMRDownloadNotification local broadcast in onCreate, and only when an app
     * id is present.
     */
    private BroadcastReceiver downloadReceiver = new DownloadReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature is requested before setContentView because Android rejects
        // requestWindowFeature once content is set. The request is skipped when the window already
        // has the feature.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && !this.getWindow().hasFeature(Window.FEATURE_SWIPE_TO_DISMISS)) {
            this.requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        }

        setContentView(LayoutIds.activity_rocket);
        // parseIntent must run first, because both the empty-appId check and LoadAppTask depend on
        // the fields it fills.
        parseIntent();
        container = (FrameLayout) findViewById(ViewIds.fl_container);
        // Without an app id the error dialog is shown at once, and no receiver, progress dialog or
        // task is started.
        if (TextUtils.isEmpty(appId)) {
            LogAgent.getLogger().debug("RocketActivity", "showErrorPage");
            showErrorMessage("加载失败，请稍后再试");
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter("AMRDownloadNotification"));
            LoadingDialogUtils.showProgress(this, "应用加载中...");
            TaskExecutor.execute(new LoadAppTask(this));
        }

        LogAgent.getLogger().debug("RocketActivity", "onCreate");
    }

    @Override
    protected void onDestroy() {
        LogAgent.getLogger().debug("RocketActivity", "onDestroy: " + clView);
        super.onDestroy();
        // Destroy is fired while the view is still attached; only then is the view removed,
        // destroyed and the static reference cleared.
        if (clView != null) {
            clView.fireEvent("Destroy", new JSONObject().toString());
            container.removeView(clView);
            clView.destroy();
            clView = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);

        RocketManager.getInstance().clearCallback();

        // For a mix app that had no local amr, prepareApp stored startJson with
        // KEY_APP_START_FORCE_NATIVE. Leaving this screen launches the app with that JSON, and
        // resetting the flag makes this happen once.
        if (forceNativeStarted.get()) {
            MicroApplicationManager.getInstance().launch("", appId, startJson);
            forceNativeStarted.set(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A code not issued by requestPermissions, or one already handled, finds no callback and
        // is ignored.
        PermissionResultCallback callback = pendingPermissionCallbacks.get(requestCode);
        if (callback != null) {
            callback.onRequestPermissionsResult(permissions, grantResults);
            pendingPermissionCallbacks.remove(requestCode);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogAgent.getLogger().debug("RocketActivity", "onStart: " + clView);
        if (clView != null) {

            // On return to the foreground, a vsync is requested from the rocket, when present,
            // before the Start event is fired.
            ICLRocket rocket = clView.getRocket();
            if (rocket != null) {
                rocket.requestVsync();
            }
            clView.fireEvent("Start", new JSONObject().toString());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (clView != null) {
            clView.fireEvent("Stop", new JSONObject().toString());
        }
    }

    /**
     * Packs the text under key_content_txt and hands it to the base class's newIntent. Any
     * exception there is printed and swallowed, so callers get no failure signal.
     */
    final void showErrorMessage(String text) {
        try {
            JSONObject param = new JSONObject();
            param.a("key_content_txt", (Object) text);
            newIntent(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the framework is ready, the file load is only scheduled, and the callback fires right
     * after scheduling, not after the file is read. Otherwise a progress dialog is shown and
     * RocketManager.init receives a StartListener that carries the same path and callback.
     */
    void loadApp(final String filePath, final LoadCompleteCallback callback) {
        WatchLogger.debugForModule("RocketActivity", "loadAppWithFilePath filePath:" + filePath);
        if (RocketManager.getInstance().isReady()) {
            WatchLogger.debugForModule("RocketActivity", "Rocket framework has init");
            startAppFromFile(filePath);
            if (callback != null) {
                callback.onLoadComplete();
            }
        } else {
            WatchLogger.debugForModule("RocketActivity", "Rocket framework is not loaded, need init rocket");
            LoadingDialogUtils.showProgress(this, "应用加载中...");
            RocketManager.getInstance().init(this, new StartListener(this, filePath, callback));
        }
    }

    /**
     * launchStartTime is taken just before the view is created. The view is started with the
     * activity's current fields and then added so it fills the container.
     */
    final void startRocketView() {
        viewCallback = new RocketViewCallback(this);

        launchStartTime = SystemClock.elapsedRealtime();
        clView = RocketViewFactory.createView(this, viewCallback);
        clView.startApp(appId, pkgBuffer, startParams, amrFilePath, null);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(clView, layoutParams);
    }

    /**
     * Submits the file read to the CLThreadUtils CPU pool through AmrFileLoader, so this returns
     * at once.
     */
    final void startAppFromFile(final String filePath) {
        WatchLogger.debugForModule("RocketActivity", "enterAppWithFilePath filePath:" + filePath);
        CLThreadUtils.getCpuPool(5).execute(new AmrFileLoader(this, filePath));
    }

    /**
     * Called from LoadAppTask.doBackground; false means nothing was started and makes LoadAppTask
     * show the error. The checks run in this order. An amr matching the current download url is
     * loaded directly. Otherwise an empty startStrategy fails, and forceUpdate only downloads.
     * Failing both, an older amr is loaded while DownloadReadyCallback follows up with the new
     * url, and with no amr at all a download starts.
     */
    final boolean prepareApp() {
        if (TextUtils.isEmpty(appId)) {
            WatchLogger.debugForModule("RocketActivity", "appId invalid");
            return false;
        }

        StaticAppConfigVO appConfig = AppCenterManager.getInstance().getAppConfig(appId);
        if (appConfig == null) {
            WatchLogger.debugForModule("RocketActivity", "get appConfig fail with appId:" + appId);
            return false;
        }

        if (appConfig.appDynamicInfo == null || TextUtils.isEmpty(appConfig.appDynamicInfo.downloadUrl)) {
            WatchLogger.debugForModule("RocketActivity", "get app dynamic info fail with appId:" + appId);
            return false;
        }

        if (AmrPathUtils.isAmrFileExisted(appId, appConfig.appDynamicInfo.downloadUrl)) {
            showLoading();
            String filePath = AmrPathUtils.getFullFilePath(appId, appConfig.appDynamicInfo.downloadUrl);
            WatchLogger.debugForModule("RocketActivity", "existed latest amr filePath:" + filePath);
            loadApp(filePath, null);
        } else {
            String startStrategy = appConfig.appDynamicInfo.startStrategy;
            if (TextUtils.isEmpty(startStrategy)) {
                WatchLogger.debugForModule("RocketActivity", "get app startStrategy fail with appId:" + appId);
                return false;
            } else if (TextUtils.equals(startStrategy, "forceUpdate")) {
                AmrDownloader.getInstance().download(appId, appConfig.appDynamicInfo.downloadUrl);
                WatchLogger.debugForModule("RocketActivity", "force update downloading appId:" + appId + " url:" + appConfig.appDynamicInfo.downloadUrl);
            } else {
                // findAmrFileName finds a file left from an earlier url. Its name is concatenated
                // onto getAppDirPath with no separator added.
                String oldFileName = AmrPathUtils.findAmrFileName(appId);
                if (!TextUtils.isEmpty(oldFileName)) {
                    showLoading();
                    String filePath = AmrPathUtils.getAppDirPath(appId) + oldFileName;
                    WatchLogger.debugForModule("RocketActivity", "existed old amr name:" + filePath + " appId:" + appId);

                    // isDownloading is set before loadApp so that it is already true when the
                    // callback runs.
                    isDownloading.set(true);
                    loadApp(filePath, new DownloadReadyCallback(this, appId, appConfig.appDynamicInfo.downloadUrl));
                } else {
                    AmrDownloader.getInstance().download(appId, appConfig.appDynamicInfo.downloadUrl);
                    WatchLogger.debugForModule("RocketActivity", "downloading amr appId:" + appId + " url:" + appConfig.appDynamicInfo.downloadUrl);

                    // Only a mix app gets the extra handling below; for any other type the method
                    // returns true with just the download running.
                    if (TextUtils.equals(appConfig.appType, "mix")) {
                        showLoading();
                        isDownloading.set(true);

                        // startJson is built at most once per activity, from the launch intent as
                        // converted by intentToJSON, with KEY_APP_START_FORCE_NATIVE set to true.
                        // If setting the flag fails, the failure is logged and the JSON is kept
                        // without it.
                        if (!forceNativeStarted.get()) {
                            forceNativeStarted.set(true);
                            JSONObject json = intentToJSON(getIntent());
                            try {
                                json.b("KEY_APP_START_FORCE_NATIVE", true);
                            } catch (Throwable t) {
                                WatchLogger.errorWithThrowable("RocketActivity", t);
                            }

                            startJson = json;
                        }

                        MicroApplicationManager.getInstance().stopApp(appId);
                    }
                }
            }
        }

        return true;
    }

    /**
     * Posts a HideLoadingRunnable to the UI thread. In prepareApp it is always called before
     * loadApp.
     */
    private void showLoading() {
        runOnUiThread(new HideLoadingRunnable(this));
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                appId = bundle.getString("micro_intent_app_id");
                // getLong yields 0 when the key is absent, and the check at the end then replaces
                // that with the current elapsedRealtime.
                startTime = bundle.getLong("KEY_APP_START_TIME");

                String params = bundle.getString("KEY_APP_START_PARAMS");
                DisplayMetrics dm = getResources().getDisplayMetrics();
                RocketEngine engine = RocketManager.getInstance().getEngine();
                boolean isCircle = false;
                // isCircle is true whenever RocketManager reports an installed engine, regardless
                // of display size.
                if (engine != null && engine.isInstalled())
                    isCircle = true;
                // a non-circular screen whose height/width ratio is below 1.125 counts as square
                boolean isSquare = false;
                // A 454x454 screen gives 1.0 and counts as square, while 320x384 gives 1.2 and
                // does not. A circle is never also square.
                if (!isCircle &&
                        dm.heightPixels * 1.0f / dm.widthPixels < 1.125f)
                    isSquare = true;

                // If params is not valid JSON, the flags are dropped and the raw params string is
                // passed on unchanged.
                try {
                    JSONObject startParam;
                    if (!TextUtils.isEmpty(params)) {
                        startParam = new JSONObject(params);
                    } else {
                        startParam = new JSONObject();
                    }
                    startParam.b("isCircle", isCircle);
                    startParam.b("isSquare", isSquare);

                    startParams = startParam.toString();
                } catch (Throwable t) {
                    t.printStackTrace();
                    startParams = params;
                }
            }
        }

        // Also covers an intent with no extras, where startTime stays at its default of 0.
        if (startTime <= 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Invoked by loadApp once the load has been scheduled, or handed to StartListener on the init
     * path.
     */
    interface LoadCompleteCallback {

        void onLoadComplete();
    }

    /**
     * Receives the raw arrays for one request made through requestPermissions.
     */
    public interface PermissionResultCallback {

        void onRequestPermissionsResult(String[] permissions, int[] grantResults);
    }

    /**
     * Each call gets a new code, so several requests can be pending at once. The callback is
     * stored before the system request, so the result always finds it.
     */
    public void requestPermissions(String[] permissions, PermissionResultCallback callback) {
        requestCode++;
        pendingPermissionCallbacks.put(requestCode, callback);

        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }
}
