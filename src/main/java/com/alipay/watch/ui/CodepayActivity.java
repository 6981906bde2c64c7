/*
 * Hosts the payment-code screen: a ViewPager of pay pages, with screen capture blocked through
 * FLAG_SECURE. onResume and onPause bracket the active period. Resume posts refreshRunnable at
 * once, schedules timeoutRunnable two minutes later, schedules a CodepayStartRunnable after 2000
 * ms and starts IncomeManager with 2000 ms arguments. Pause cancels the timeout and runs it
 * immediately, dismisses the loading dialog and stops IncomeManager. The volatile paused flag is
 * set by onPause and pauseFragments and cleared by onResume; it gates token rotation in
 * postRefreshIfActive. Key presses are forwarded to each cached page that listens for keys.
 */
package com.alipay.watch.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.wallet.IncomeManager;
import app.wallet.NetworkManager;

import com.alipay.android.watchsdk.rpc.sky.SkyManager;
import com.alipay.watch.common.utils.BrightnessUtils;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.binding.RoundWatchUtil;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.payment.fragment.KeyDownListener;
import com.alipay.watch.ui.payment.fragment.PayPagerAdapter;
import com.alipay.watch.ui.payment.fragment.Refreshable;
import com.eg.android.AlipayGphone.x.R;

import java.util.Arrays;
import java.util.LinkedList;

public class CodepayActivity extends BasePresenterActivity implements SensorEventListener {

    final LinkedList<String> codeQueue = new LinkedList<String>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    protected ViewPager viewPager;

    AlertDialog loadingDialog;

    PayPagerAdapter pagerAdapter;

    private Runnable refreshRunnable;

    private Runnable timeoutRunnable;

    int statusBarHeight;

    /**
     * Set to 0 in onCreate and read by onKeyDown for the back-key rule.
     */
    int currentPage = 0;

    int[] radioButtonIds;

    /**
     * Marked volatile so a write on one thread is visible to readers on another.
     * postRefreshIfActive does nothing while it is true.
     */
    volatile boolean paused = false;

    Runnable pollRunnable;

    static int selectedPage = 0;

    public CodepayActivity() {
        radioButtonIds = new int[]{
                R.id.rb_first,
                R.id.rb_second
        };
    }

    /**
     * Does nothing when no dialog exists or it is not showing. Any exception from dismiss is
     * logged rather than thrown, so onPause still runs its remaining steps.
     */
    final void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
    }

    final void postRefreshIfActive() {
        if (paused) {
            return;
        }
        // Each rotation gets a new PayQueryCallback bound to this activity.
        NetworkManager.getInstance().rotateTokens(new PayQueryCallback(this));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    /**
     * Unlike onPause, this also stops each cached Refreshable page and clears the tokens and
     * income state. Pages whose fragment is not cached are skipped.
     */
    public void pauseFragments() {
        this.paused = true;

        int count = this.pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment fragment = this.pagerAdapter.getCachedFragment(i);
            if (fragment != null && fragment instanceof Refreshable) {
                Refreshable drawGoneBarFragment = (Refreshable) fragment;
                drawGoneBarFragment.stopRefresh();
            }
        }

        NetworkManager.getInstance().clearTokens();
        IncomeManager.getInstance().reset();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RoundWatchUtil.resolveLayout(this, R.layout.codepay_activity));
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_gw);
        statusBarHeight = BrightnessUtils.getScreenBrightness(this);
        this.timeoutRunnable = new CodepayReleaseWakeRunnable(this);

        this.refreshRunnable = new CodepayKeepScreenOnRunnable(this);

        SkyManager.getInstance().queryPayResultConfig(Arrays.asList("pay_result_bar_code_bescaned"), null);

        this.pagerAdapter = new PayPagerAdapter(getSupportFragmentManager());

        this.viewPager = (ViewPager) findViewById(R.id.vp_bounded);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(new CodepayPageChangeListener(this, radioGroup));

        try {
            if (this.viewPager != null && this.pagerAdapter != null) {
                this.viewPager.setCurrentItem(0);
                this.currentPage = 0;
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }

        //防止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onDestroy() {
        WatchConfig.getInstance().clearInstance();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every cached key-listening page sees the key first. Their handling does not decide the
        // return value, so the rules below still apply.
        int count = this.pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment fragment = this.pagerAdapter.getCachedFragment(i);
            if (fragment == null || !(fragment instanceof KeyDownListener)) {
                continue;
            }
            ((KeyDownListener) fragment).onKeyDown(keyCode, event);
        }
        // On one device value, back is swallowed while any page other than the first is shown. For
        // example, with currentPage 1 the screen stays open.
        if ("XIAOXUN".equals(DeviceInfo.getNoneValue()) && currentPage != 0 && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // On one device brand, the 5 key closes this screen.
        if ("HengHongDa".equals(DeviceInfo.getBrand()) && keyCode == KeyEvent.KEYCODE_5) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launching one.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
        // The pending timeout is removed and then run at once. Its work therefore happens on pause
        // instead of two minutes later, and it cannot fire again afterwards.
        this.handler.removeCallbacks(this.timeoutRunnable);
        Runnable runnable = this.timeoutRunnable;
        if (runnable != null) {
            runnable.run();
        }
        dismissLoadingDialog();
        IncomeManager.getInstance().stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.handler.post(refreshRunnable);
        this.handler.postDelayed(this.timeoutRunnable, 60 * 2 * 1000);
        // Cleared after the posts; they run later on the main thread, so they already see false.
        this.paused = false;
        // Cancels any start task left from an earlier resume so only one stays pending, then
        // schedules a fresh one 2000 ms out.
        if (this.pollRunnable != null) {
            TaskExecutor.cancel(this.pollRunnable);
        }
        this.pollRunnable = new CodepayStartRunnable(this);
        TaskExecutor.executeDelayed(this.pollRunnable, 2 * 1000);
        IncomeManager.getInstance().start(2 * 1000, 2 * 1000);
    }
}
