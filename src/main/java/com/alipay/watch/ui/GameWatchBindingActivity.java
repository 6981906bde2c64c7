/*
 * Shows the QR binding page for an unbound watch. The token comes from NetworkManager's cache or a
 * fresh request, is turned into a tag and drawn as a QR code. BindQueryManager is then polled for
 * the bind result; onServerSuccess, onAlreadyBound and onBindFailed react to it, and success
 * returns through onActivityResult with request code 1. The page also offers share buttons limited
 * to three sends per calendar day, and a right swipe that asks for confirmation before leaving. A
 * main-thread handler runs resumeRunnable and periodicRunnable. onPause sets paused, so later
 * resumes request a new token.
 */
package com.alipay.watch.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.watch.binding.FeatureFlags;
import app.wallet.NetworkManager;
import app.wallet.OtpManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.applock.PasswordView;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.bindquery.BindQueryCallback;
import com.alipay.watch.bindquery.BindQueryManager;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.BrightnessUtils;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.f.perf.PerfManager;
import com.alipay.watch.share.ShareData;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.eg.android.AlipayGphone.x.R;

import org.json.alipay.JSONObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 儿童手表绑定界面
 */
public class GameWatchBindingActivity extends BindingBaseActivity implements BindQueryCallback {

    private final long delayMillis = 500;
    private boolean paused;
    /**
     * Holds the value of BrightnessUtils.getScreenBrightness taken in onCreate.
     */
    int statusBarHeight;
    RelativeLayout noNetworkLayout;
    private ImageView wechatButton;
    private ImageView remoteButton;
    ImageView qrCodeView;
    private Runnable resumeRunnable;
    /**
     * Posted five minutes after each resume; onDestroy clears it together with all other handler
     * callbacks.
     */
    Runnable periodicRunnable;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Number of parent notifications sent today; it is also appended to the share link's source
     * marker.
     */
    private int notifyCount = 0;
    private String sourceFrom;
    private int screenHeight;
    private int screenWidth;
    /**
     * Touch-down position and time, read on ACTION_UP to detect a fast swipe.
     */
    private float touchDownX;
    private float touchDownY;
    private long touchDownTime;
    boolean loaded = false;
    AlertDialog confirmDialog;
    private BroadcastReceiver receiver = new ScreenUnlockReceiver(this);
    AtomicBoolean requestInFlight = new AtomicBoolean(false);

    /**
     * Format is env#0#token#MODEL#2.3.0.0000, with env chosen by test mode. For token "abc" on
     * model "W1" this gives env#0#abc#W1#2.3.0.0000.
     */
    final String buildBindingTag(String token) {
        String env = DeviceInfo.isTestMode() ? "ALIPAY_WATCH" : "ALIPAY_QZWT";
        return env + "#" + "0" + "#" + token + "#" + android.os.Build.MODEL + "#" + "2.3.0.0000";
    }

    final void bindRemoteButtons(final String token) {
        // Buttons get a listener only when the pocket-money flag is set; otherwise they keep their
        // layout defaults.
        if (ShareHelper.hasPocketMoneyFlag(getApplicationContext())) {
            View.OnClickListener listener = v -> {
                // Taps within 1500 ms of the previous one are dropped, so a double tap shares only
                // once.
                if (ThrottleUtil.isRapidRepeat(1500L)) {
                    return;
                }
                try {
                    // The query is encoded once and then the whole scheme is encoded again. This
                    // keeps it a single scheme parameter of the outer link.
                    String evidence = URLEncoder.encode("alipays://platformapi/startapp?appId=YOUR_APP_ID&page=pages/router/router&query="
                            + URLEncoder.encode("code=" + token + "&source=remote" + notifyCount, "UTF-8"), "UTF-8");
                    final String text = "https://render.alipay.com/p/s/i/?scheme=" + evidence;
                    logEvent(LogConfigProvider.joinKey("Binding","Main","RemoteNotifyButton","Click"), sourceFrom, text);
                    ShareData shareData = new ShareData();
                    shareData.setShareLink(text);
                    shareData.setShareMsg("我想拥有自己的钱包");
                    shareData.setShareMsg("爸爸妈妈，请帮我开通支付宝");
                    shareData.setShareImgSrc("https://mdn.alipayobjects.com/huamei_dzogcs/afts/img/A*LsD8T7_mihcAAAAAAAAAAAAADnF7AQ/original");
                    ShareHelper.shareParentRequest(GameWatchBindingActivity.this, shareData, "");
                } catch (UnsupportedEncodingException ex) {
                    WatchLogger.errorThrowable(ex);
                }
            };
            // Both buttons share one listener, so either one sends the same request.
            wechatButton.setOnClickListener(listener);
            remoteButton.setOnClickListener(listener);
            updateRemoteButtons(shouldShowRemoteButton());
        }
    }

    /**
     * Ends the launch perf measure at the moment the code appears.
     */
    final void showQrCode(String token) {
        PerfManager.getInstance().end("Perf_Child_App_Launch", "Show_Binding_View");
        String tag = buildBindingTag(token);
        // bindRemoteButtons receives the full tag, so the share link carries the same string the
        // QR code encodes.
        bindRemoteButtons(tag);
        qrCodeView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(tag));
        // Polling starts 2000 ms later with the raw token, not the tag.
        TaskExecutor.runDelayed(() -> BindQueryManager.getInstance().queryBind(token), 2000L);
    }

    private void loadBindingCode() {
        // A cached value is shown at once. It is cleared after a successful bind, so the next
        // visit requests a fresh token.
        String cached = NetworkManager.getInstance().getCachedValue();
        if (TextUtils.isEmpty(cached)) {
            requestToken(new BindingTokenCallback(this));
        } else {
            showQrCode(cached);
        }
    }

    private void disableSlideToBack() {
        // Returning true consumes every touch that reaches the content view unhandled.
        findViewById(android.R.id.content).setOnTouchListener((v, event) -> {
            return true;
        });
        try {
            // Called by reflection because setSlideRightToBackEnabled is not part of the standard
            // Activity API. If it is absent, the exception is logged and startup continues.
            Class activityClass = Class.forName("android.app.Activity");
            Method setEnabled = activityClass.getMethod("setSlideRightToBackEnabled", boolean.class);
            setEnabled.invoke(this, false);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    private void setupBindingViews() {
        View tryButton = findViewById(R.id.btn_try);
        LottieAnimationView animationView = findViewById(R.id.la_animation);
        // Lite mode hides the try button and animation and raises the title to 52 units. Otherwise
        // both views are shown, and a tap on either opens the try app.
        if (FeatureFlags.liteMode) {
            tryButton.setVisibility(View.GONE);
            animationView.setVisibility(View.GONE);
            View titleContainer = findViewById(com.huawei.alipay.R.id.rl_qrcode_title);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
            params.topMargin = AutoPxHelper.scaleIfResized(titleContainer, 52);
            titleContainer.setLayoutParams(params);
        } else {
            tryButton.setVisibility(View.VISIBLE);
            tryButton.setOnClickListener(view -> openTryApp());
            animationView.setVisibility(View.VISIBLE);
            animationView.setImageAssetsFolder("binding/images");
            animationView.setAnimation("binding/data.json");
            // Restart with infinite repeat keeps the animation looping for as long as the page is
            // open.
            animationView.setRepeatMode(LottieDrawable.RESTART);
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
            animationView.setOnClickListener(view -> openTryApp());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.game_watch_binding_layout);
        qrCodeView = findViewById(com.huawei.alipay.R.id.iv_qrcode);
        wechatButton = findViewById(R.id.iv_send_wechat);
        remoteButton = findViewById(R.id.iv_remote);
        noNetworkLayout = findViewById(R.id.rl_no_network);
        setupBindingViews();
        // Unsupported devices lose wechatButton. The title is shifted only if a subclass shows the
        // remote button.
        if (!WatchConfig.isSupportedDevice()) {
            findViewById(R.id.iv_send_wechat).setVisibility(View.GONE);
            if (shouldShowRemoteButton()) {
                setQrTitleTopMargin();
            }
        }
        loadBindingCode();
        // Stores the brightness read here for later use by this activity's runnables and
        // receivers.
        statusBarHeight = BrightnessUtils.getScreenBrightness(this);
        periodicRunnable = new BindingReleaseScreenRunnable(this);
        resumeRunnable = new BindingKeepScreenRunnable(this);
        registerScreenReceiver();
        if (!WatchConfig.getInstance().isDisableMonitorNetworkState()) {
            // Registered under the same flag that onDestroy checks, so the unregister happens only
            // when this register did.
            registerNetworkReceiver(new BindingQrNetworkListener(this));
        }
        WindowManager wm = (WindowManager) this.getSystemService(android.content.Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Screen width feeds the half-width swipe threshold in dispatchTouchEvent.
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // Runs last, after the content view and its children exist.
        disableSlideToBack();
    }

    private void registerScreenReceiver() {
        // The receiver is registered only when DeviceInfo.getNoneValue() equals "XTC".
        // Registration errors are logged rather than thrown.
        if ("XTC".equals(DeviceInfo.getNoneValue())) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                filter.addAction("com.brirevan.i3launcher.action.UNLOCK");
                registerReceiver(receiver, filter);
            } catch (Throwable e) {
                DebugLog.logException(e);
            }
        }
    }

    private void unregisterScreenReceiver() {
        // Uses the same condition as the registration, so it unregisters only a receiver that was
        // registered.
        if ("XTC".equals(DeviceInfo.getNoneValue())) {
            try {
                unregisterReceiver(receiver);
            } catch (Throwable e) {
                DebugLog.logException(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops the pending resume and periodic runnables so they cannot run after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
        unregisterScreenReceiver();
        if (!WatchConfig.getInstance().isDisableMonitorNetworkState()) {
            unregisterNetworkReceiver();
        }
        // When the device is still unbound, the WatchConfig instance is cleared on leaving.
        if (!OtpManager.getInstance().isBound()) {
            WatchConfig.getInstance().clearInstance();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets onResume read source extras from the newest launch.
        this.setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Source falls back from "source" to "shareExtraInfo" to "Default". The result tags every
        // log call on this page.
        sourceFrom = getIntent().getStringExtra("source");
        if (TextUtils.isEmpty(sourceFrom)) {
            sourceFrom = getIntent().getStringExtra("shareExtraInfo");
        }
        if (TextUtils.isEmpty(sourceFrom)) {
            sourceFrom = "Default";
        }
        logExp(LogConfigProvider.joinKey("Binding", "Main"), sourceFrom);
        // Attached on each resume to match the pause in onPause.
        BindQueryManager.getInstance().attach(this);
        // paused is only ever set to true in onPause. From the first pause on, every resume
        // therefore refreshes the token and, on supported devices, the button state.
        if (paused) {
            if (WatchConfig.isSupportedDevice()) {
                updateRemoteButtons(this.shouldShowRemoteButton());
            }
            requestToken(null);
        }
        handler.post(resumeRunnable);
        handler.postDelayed(periodicRunnable, 300000L);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
            touchDownTime = System.currentTimeMillis();
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float touchUpX = event.getX();
                float touchUpY = event.getY();
                float deltaX = touchUpX - touchDownX;
                float deltaY = touchUpY - touchDownY;
                // A swipe counts when it is mostly horizontal, rightward by more than half the
                // width, and under 500 ms. On a 400 px screen, a 250 px right move in 300 ms
                // qualifies.
                if (Math.abs(deltaX) > Math.abs(deltaY) && deltaX > screenWidth * 0.5f
                        && System.currentTimeMillis() - touchDownTime < 500L) {
                    if (shouldConfirmOnExit()) {
                        showUnboundConfirmDialog();
                    } else {
                        onSlideBack();
                        finish();
                    }
                }
            }
        }
        // super is always called, so child views still receive every event, swipe or not.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected boolean enableSwipeToDismiss() {
        return false;
    }

    /**
     * Hook for subclasses, run just before a swipe finishes the page; empty by default.
     */
    protected void onSlideBack() {
    }

    /**
     * Subclasses override to show remoteButton instead of wechatButton; the default shows
     * wechatButton.
     */
    protected boolean shouldShowRemoteButton() {
        return false;
    }

    /**
     * Defaults to asking before a swipe exits.
     */
    protected boolean shouldConfirmOnExit() {
        return true;
    }

    private void setQrTitleTopMargin() {
        View titleView = findViewById(com.huawei.alipay.R.id.rl_qrcode_title);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        // 64 units, scaled by AutoPxHelper. Used when both buttons are hidden but a remote layout
        // is active.
        params.topMargin = AutoPxHelper.scaleIfResized(titleView, 64);
        titleView.setLayoutParams(params);
    }

    private void showUnboundConfirmDialog() {
        logExp(LogConfigProvider.joinKey("Binding", "Main", "ConfirmDialog"));
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(this);
        params.setType(DialogUtil.DialogType.YES_OR_NO);
        params.setTitle("未完成绑定");
        params.setBody("当前未完成绑定，下次进来需要重新扫码绑定");
        params.setConfirmText("去绑定");
        params.setCancelText("继续退出");
        params.setConfirmListener(new BindingConfirmClickListener(this));
        params.setCancelListener(new BindingExitClickListener(this));
        // The dialog is kept in confirmDialog so the click listeners can reach it.
        confirmDialog = DialogUtil.showDialog(params);
    }

    private void openNextApp(JSONObject params) {
        PasswordView passwordView = (PasswordView) MicroServiceManager.getInstance()
                .getService(PasswordView.class.getName());
        // When a PasswordView service is registered, it is configured from NetworkManager and
        // shows app 30000001 itself. Otherwise that app is started directly with params.
        if (passwordView != null) {
            passwordView.setInputEnabled(NetworkManager.getInstance().degradeAppLock);
            passwordView.showToast(NetworkManager.getInstance().appLockChannels);
            passwordView.showErrorMessage(NetworkManager.getInstance().appLockModels);
            passwordView.showInputPage();
            passwordView.showResult(getPresenter(), 1, "30000001", null);
        } else {
            startApp("30000001", params);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        BindQueryManager.getInstance().pause();
    }

    private void updateRemoteButtons(boolean showRemote) {
        // The default -1 is a timestamp before the epoch, so daysBetween gives a positive day
        // count and the count resets to 0.
        long notifyTime = SharedPrefsUtils.getLong("permanent_file", "binding_notify_time", -1L);
        Date today = new Date();
        // Zero days means the count was saved today, so it is reused; a stored time in the future
        // also gives a value of 0 or less.
        if (daysBetween(new Date(notifyTime), today) <= 0) {
            notifyCount = SharedPrefsUtils.getInt("permanent_file", "binding_notify_count", 0);
        } else {
            notifyCount = 0;
        }
        // Exactly three sends today hide both buttons. For example, a stored 2 plus one more
        // successful send gives 3, and the buttons stay hidden until the next calendar day.
        if (notifyCount == 3) {
            wechatButton.setVisibility(View.GONE);
            remoteButton.setVisibility(View.GONE);
            if (showRemote) {
                setQrTitleTopMargin();
            }
        } else {
            logExp(LogConfigProvider.joinKey("Binding", "Main", "RemoteNotifyButton"), sourceFrom);
            if (showRemote) {
                remoteButton.setVisibility(View.VISIBLE);
                View titleView = findViewById(com.huawei.alipay.R.id.rl_qrcode_title);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                // With the remote button shown, the title moves down to 202 units to leave room
                // for it.
                params.topMargin = AutoPxHelper.scaleIfResized(titleView, 202);
                titleView.setLayoutParams(params);
                wechatButton.setVisibility(View.GONE);
            } else {
                remoteButton.setVisibility(View.GONE);
                wechatButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestToken(Callback.Listener<GenerateTokenResultPB> listener) {
        if (listener == null) {
            // Null means a plain refresh: ScanCodeRefreshCallback handles the new token.
            listener = new ScanCodeRefreshCallback(this);
        }
        NetworkManager.getInstance().requestGenerateToken(DeviceInfo.getBrand(),
                DeviceInfo.getBrandOwner(), listener);
    }

    public void openTryApp() {
        // Taps within 2000 ms of the last one are ignored. Polling stops because the page is left
        // for the try app.
        if (!ThrottleUtil.isRapidRepeat(2000)) {
            startApp("30000021", null);
            BindQueryManager.getInstance().stop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from onServerSuccess. Result 1 is success; any other result
        // requests a new token.
        if (requestCode == 1) {
            if (resultCode == 1) {
                logExp(LogConfigProvider.joinKey("Binding", "Main", "BindSuccess"), sourceFrom);
                TaskExecutor.execute(new BindingWarmupTask(this));
                SharedPrefsUtils.putBoolean("binding_data", "isFirstBinding", false);
                JSONObject params = null;
                try {
                    params = new JSONObject();
                    // Both flags go to the next app. If building the JSON fails, params may still
                    // be passed with whatever was set.
                    params.b("micro_intent_clear_task", true);
                    params.b("micro_intent_new_task", true);
                } catch (Throwable throwable) {
                    WatchLogger.errorWithThrowable("GameWatchBindingActivity", throwable);
                }
                openNextApp(params);
                // Clearing the cached token forces a fresh request if this page opens again.
                NetworkManager.getInstance().setCachedValue(null);
                finish();
            } else {
                requestToken(null);
            }
        } else if (requestCode == 30001) {
            // Result 30002 counts one more send and stores it with the current time, so
            // updateRemoteButtons reads it back as today's count.
            if (resultCode == 30002) {
                notifyCount++;
                HashMap<String, Object> attrs = new HashMap<>();
                attrs.put("binding_notify_time", new Date().getTime());
                attrs.put("binding_notify_count", notifyCount);
                SharedPrefsUtils.putAll("permanent_file", attrs);
            }
            // Runs for every result of this request, refreshing button visibility and the limit.
            updateRemoteButtons(this.shouldShowRemoteButton());
        }
    }

    @Override
    public void onServerSuccess() {
        Intent intent = new Intent(getBaseContext(), WatchBindingProgressActivity.class);
        intent.putExtra("sourceFrom", LogConfigProvider.joinKey("Binding", "Main"));
        // Request code 1 routes the progress page's result into onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onAlreadyBound() {
        startApp("30000029", null);
        finish();
    }

    @Override
    public void onBindFailed() {
        // A failed bind gets a new token and a redrawn QR code via ScanCodeRefreshCallback.
        requestToken(null);
    }
}
