/*
 * Shows a binding QR code on the watch for the game's task feature and waits until the account is
 * bound. On create it takes a cached token or requests a new one, renders it into a QR bitmap, and
 * two seconds later hands the token to ShowMessageRunnable; queryBindResult starts a QueryBindTask
 * unless the volatile paused flag is set. onPause sets that flag, and onResume clears it only when
 * GameFlags.soundEnabled is false, requesting a fresh token after any earlier pause. A result of 1
 * for request code 1 marks the watch bound, awards dice on the first binding and opens a
 * full-screen success dialog. Each resume posts a keep-awake runnable at once and a release
 * runnable five minutes later on the main-thread handler.
 */
package com.alipay.watch.game.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.applock.PasswordView;
import com.alipay.watch.binding.RoundWatchUtil;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.BrightnessUtils;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.device.DeviceReporter;
import com.alipay.watch.device.GameFlags;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.game.task.GameTaskManager;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

import app.wallet.NetworkManager;
import app.wallet.OtpManager;

import org.json.alipay.JSONException;

/**
 * 游戏任务扫码提示页
 */
public class GameBindingTipsActivity extends BindingBaseActivity {

    // 绑定码Image view
    ImageView qrCodeImage;
    /**
     * Volatile so a write from the lifecycle methods is seen by whichever thread next calls
     * queryBindResult; while true, queryBindResult returns without starting a query.
     */
    private volatile boolean paused = false;

    // 主线程Handler，用于控制屏幕常亮与亮度
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by the first onPause and never cleared here, so from then on every onResume with sound
     * disabled requests a new token.
     */
    private boolean wasPaused = false;
    private Runnable keepAwakeRunnable;
    Runnable releaseAwakeRunnable;
    /**
     * Brightness captured in onCreate, before onResume first posts keepAwakeRunnable.
     */
    int originalBrightness;
    /**
     * Created with the field so registering and unregistering both use the same instance.
     */
    private BroadcastReceiver receiver = new ScreenUnlockReceiver(this);
    boolean bindingChecked = false;

    /**
     * 封装qrcode的内容
     *
     * @param token
     */
    final String buildQrContent(String token) {
        // Joins five '#'-separated fields: a fixed prefix, a fixed 0, the token, Build.MODEL and a
        // fixed suffix; e.g. token abc on model W1 gives ALIPAY_QZWT#0#abc#W1# followed by that
        // suffix.
        return "ALIPAY_QZWT" + "#" + "0" + "#" + token + "#" + Build.MODEL + "#" + "2.3.0.0000";
    }

    /*
     * 发包查询绑定结果
     */
    final void queryBindResult(String token) {
        // No query is sent while the page is paused or after a successful binding has set the
        // flag.
        if (paused) {
            return;
        }
        DebugLog.logDebug("queryBindResult");
        TaskExecutor.execute(new QueryBindTask(this, token));
    }

    /**
     * 显示绑定码
     *
     * @param token
     */
    final void showBindingQr(String token) {
        View bindingUnbinded = findViewById(R.id.task_view_unbinded);
        qrCodeImage = (ImageView) findViewById(R.id.iv_binding_qrcode);
        ImageView logoImage = (ImageView) findViewById(R.id.iv_binding_qrcode_logo);

        String qrString = buildQrContent(token);
        qrCodeImage.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(qrString));

        TextView textView = (TextView) findViewById(R.id.game_watch_binding_tips_4);
        String textString = getString(R.string.task_binding_tips4);
        Drawable drawable = getResources().getDrawable(R.drawable.dice_icon_small);
        // Bounds are half the intrinsic size, e.g. a 48x48 icon is drawn 24x24 inline with the
        // text; a drawable with no bounds set would draw nothing inside the span.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
        ImageSpan imageSpan = new ImageSpan(drawable);
        // "[smile]" is only a placeholder: its 7 characters are exactly the range from
        // textString.length() to textString.length() + 7 that the span covers, so changing the
        // placeholder means changing that 7 too.
        SpannableString spannableString = new SpannableString(textString + "[smile]");
        spannableString.setSpan(imageSpan, textString.length(), textString.length() + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

        // Runs ShowMessageRunnable with the same token 2 * 1000 = 2000 ms after the QR is shown.
        TaskExecutor.executeDelayed(new ShowMessageRunnable(this, token), 2 * 1000L);
    }

    /**
     * 任务绑定
     *
     * @brief 任务绑定
     */
    final void launchBindingTask() {
        // These flags reach the target only when the PasswordView service is absent and
        // launchBindingApp falls through to startApp.
        org.json.alipay.JSONObject jsonObject = new org.json.alipay.JSONObject();
        try {
            jsonObject.b("micro_intent_clear_task", true);
            jsonObject.b("micro_intent_new_task", true);
        } catch (JSONException e) {
        }
        launchBindingApp(jsonObject);
    }

    private void loadBindingQr() {
        String token = NetworkManager.getInstance().getCachedValue();
        // An empty or null cached token triggers a request answered by BindTokenCallback, unlike
        // the QrTokenCallback that requestToken uses when given null.
        if (TextUtils.isEmpty(token)) {
            requestToken(new BindTokenCallback(this));
        } else {
            showBindingQr(token);
        }
    }

    private void registerScreenReceiver() {
        // Registration only happens when DeviceInfo.getNoneValue() returns "XTC", and
        // unregisterScreenReceiver repeats the same test so the two calls stay paired; a failure
        // on either side is only logged.
        if ("XTC".equals(DeviceInfo.getNoneValue())) {
            try {
                IntentFilter screenFilter = new IntentFilter();
                screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
                screenFilter.addAction("com.brirevan.i3launcher.action.UNLOCK");
                registerReceiver(receiver, screenFilter);
            } catch (Throwable t) {
                DebugLog.logException(t);
            }
        }
    }

    private void unregisterScreenReceiver() {
        if ("XTC".equals(DeviceInfo.getNoneValue())) {
            try {
                unregisterReceiver(receiver);
            } catch (Throwable t) {
                DebugLog.logException(t);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 is handled; resultCode 1 counts as bound and any other code requests
        // a new token with the default QrTokenCallback.
        if (requestCode == 1) {
            if (resultCode == 1) {
                // Setting paused first keeps queryBindResult from starting further queries once
                // binding has succeeded, although the page is still in front.
                paused = true;
                WatchConfig.setBound(true);
                DeviceReporter.getInstance().reportDevice();
                // The flag defaults to true when never stored, so the first successful binding
                // sets a dice prize of 20 and logs the event; the put below makes every later
                // binding skip both.
                if (SharedPrefsUtils.getBoolean("binding_data", "isFirstBinding", true)) {
                    GameTaskManager.getInstance(this).setDicePrize(20);
                    logEvent("bind_task_success", "");
                }
                SharedPrefsUtils.putBoolean("binding_data", "isFirstBinding", false);
                LayoutInflater inflater = getLayoutInflater();
                View bindSuccessView = inflater.inflate(RoundWatchUtil.resolveLayout(inflater.getContext(), R.layout.binding_task_success), null);
                AlertDialog bindingSuccessDialog = new AlertDialog.Builder(this, com.huawei.alipay.R.style.DialogFullscreen)
                        .create();
                bindingSuccessDialog.show();
                // The inflated view is set on the dialog's window after show() and sized
                // MATCH_PARENT both ways, so the dialog covers the whole display.
                Window window = bindingSuccessDialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    window.setContentView(bindSuccessView);
                }
                View okButton = bindSuccessView.findViewById(R.id.binding_task_success_button);
                okButton.setOnClickListener(new TipsClickListener(this));
                bindingSuccessDialog.setOnDismissListener(new TipsDismissListener(this));
            } else {
                // 重新生成token
                requestToken((Callback.Listener<GenerateTokenResultPB>) null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because loadBindingQr can call showBindingQr at once with
        // a cached token, and that method looks up this layout's views.
        setContentView(R.layout.game_watch_binding_tips_layout);

        // rpc获取绑定码
        loadBindingQr();

        logExp("game_binding", "");

        originalBrightness = BrightnessUtils.getScreenBrightness(this);
        releaseAwakeRunnable = new ScreenRestoreRunnable(this);
        keepAwakeRunnable = new ScreenKeepAwakeRunnable(this);

        registerScreenReceiver();

        TextView tips1 = (TextView) findViewById(R.id.game_watch_binding_tips_1);
        tips1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TextView tips2 = (TextView) findViewById(R.id.game_watch_binding_tips_2);
        tips2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // When the feature flag is on, only the binding layout and the top icon are hidden; the
        // rest of the page stays.
        if (WatchConfig.getInstance().isFeatureEnabled()) {
            findViewById(R.id.game_watch_binding_layout).setVisibility(View.GONE);
            findViewById(R.id.game_watch_binding_top_icon).setVisibility(View.GONE);
        }

        // Once a successful binding has stored isFirstBinding as false, the first-binding tip text
        // and image are hidden on later visits.
        if (!SharedPrefsUtils.getBoolean("binding_data", "isFirstBinding", true)) {
            findViewById(R.id.binding_tips_text).setVisibility(View.GONE);
            findViewById(R.id.binding_tips_image).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing every callback drops any keep-awake or release runnable still waiting,
            // including the five-minute one, so none runs after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        unregisterScreenReceiver();
        // WatchConfig's instance is cleared on leaving only when OtpManager reports no binding; a
        // bound watch keeps it.
        if (!OtpManager.getInstance().isBound()) {
            WatchConfig.getInstance().clearInstance();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // paused stops new bind queries; wasPaused makes a later resume request a new token.
        wasPaused = true;
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While GameFlags.soundEnabled is true, paused stays set and queries remain suspended
        // after returning to this page.
        if (!GameFlags.soundEnabled) {
            paused = false;
        }

        // The first resume after onCreate requests no token here, since wasPaused is still false
        // and loadBindingQr has already handled it.
        if (wasPaused && !GameFlags.soundEnabled) {
            requestToken((Callback.Listener<GenerateTokenResultPB>) null);
        }

        // 屏幕保持常亮，5分钟后恢复原亮度
        handler.post(keepAwakeRunnable);
        // The release runs 5 * 60 * 1000 = 300000 ms after each resume; only onDestroy removes
        // pending runnables.
        handler.postDelayed(releaseAwakeRunnable, 5 * 60 * 1000);
    }

    // 启动绑定页
    private void launchBindingApp(org.json.alipay.JSONObject params) {
        PasswordView passwordView = (PasswordView) MicroServiceManager.getInstance().getService(PasswordView.class.getName());
        // With the service present, its settings come from NetworkManager and showResult gets the
        // presenter, 1 and the same app id that the fallback passes to startApp; params are used
        // only on that fallback.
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

    void requestToken(Callback.Listener<GenerateTokenResultPB> listener) {
        // A null listener means the default QrTokenCallback; loadBindingQr is the caller in this
        // class that supplies its own BindTokenCallback.
        if (listener == null) {
            listener = new QrTokenCallback(this);
        }
        String deviceId = DeviceInfo.getBrand();
        String deviceName = DeviceInfo.getBrandOwner();
        NetworkManager.getInstance().requestGenerateToken(deviceId, deviceName, listener);
    }
}
