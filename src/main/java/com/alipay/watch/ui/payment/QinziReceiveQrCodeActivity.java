/*
 * Shows a receive-money QR screen with a secure window. It sizes its layout from the visible
 * display frame and schedules runnables on a static Handler. onResume posts refreshTask,
 * timeoutTask, themeRotateTask and revealTask and starts IncomeManager. onPause removes the last
 * two and stops IncomeManager, and onDestroy clears every pending callback. Red-pack theme and
 * notification views animate in and out through ValueAnimators built by startAnimation, with
 * AnimEndCallback objects chaining the steps.
 */
package com.alipay.watch.ui.payment;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.BrightnessUtils;
import com.alipay.watch.ui.BindingBaseActivity;
import app.wallet.IncomeManager;
import com.eg.android.AlipayGphone.x.R;

public class QinziReceiveQrCodeActivity extends BindingBaseActivity {
    /**
     * Static, so shared across instances. onCreate replaces it and onDestroy sets it to null,
     * which is why each use first checks for null.
     */
    static Handler uiHandler;
    private Runnable timeoutTask;
    private Runnable refreshTask;

    /**
     * Eight drawables at indices 0 to 7; showRedPackTheme maps any id outside that range to index
     * 0.
     */
    private static int[] themeDrawables = {
            R.drawable.theme_0,
            R.drawable.theme_1,
            R.drawable.theme_2,
            R.drawable.theme_3,
            R.drawable.theme_4,
            R.drawable.theme_5,
            R.drawable.theme_6,
            R.drawable.theme_7
    };

    View rootView = null;

    private ValueAnimator currentAnimator = null;
    boolean isAnimating = false;

    /**
     * Both flags start true and change together in onResume and onPause. volatile makes a write
     * visible to reads on other threads.
     */
    volatile boolean isPaused = true;

    volatile boolean isStopped = true;

    Runnable hideReceiveTask;
    Runnable hideThemeTask;

    Runnable revealTask = new QrRefreshTask(this);
    Runnable themeRotateTask = new ReceiveQrCodeFetchTask(this);
    int screenWidth;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        uiHandler = new Handler();

        logExp(LogConfigProvider.joinKey("CollectMoney", "Main"));
        setContentView(R.layout.qinzi_watch_receive_qrcode);
        screenWidth = BrightnessUtils.getScreenBrightness(this);
        timeoutTask = new ReceiveQrClearKeepScreenTask(this);
        refreshTask = new ReceiveQrKeepScreenOnTask(this);

        // For example, a 320x360 frame gives the root a height of 360 and both dividers a width of
        // 256 (0.8 × 320).
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = rect.bottom - rect.top;
        int width = rect.right - rect.left;

        View root = findViewById(R.id.rtl_qrcode);
        root.getLayoutParams().height = height;

        View upperDivider = findViewById(R.id.upper_splitter);
        View lowerDivider = findViewById(R.id.lower_splitter);
        lowerDivider.getLayoutParams().width = upperDivider.getLayoutParams().width = (int)(width * 0.8);

        ((ImageView) findViewById(R.id.iv_receive_qrcode)).setOnClickListener(new QrRefreshClickListener(this));

        ImageView imgRedPack = (ImageView) findViewById(R.id.img_red_pack_theme);
        int intrinsicWidth = imgRedPack.getDrawable().getIntrinsicWidth();
        int intrinsicHeight = imgRedPack.getDrawable().getIntrinsicHeight();
        // The image height is 70% of the frame height and the width keeps the drawable's aspect
        // ratio. For example, a 100x200 drawable gives wPerH 0.5, so a frame height of 360 yields
        // a height of 252 and a width of 126.
        float wPerH = (float)intrinsicWidth / intrinsicHeight;
        ViewGroup.LayoutParams imgParams = imgRedPack.getLayoutParams();
        imgParams.height = (int)(height * 0.7);
        imgParams.width = (int)(imgParams.height * wPerH);

        imgRedPack.setOnClickListener(new QrResumeClickListener(this));

        rootView = findViewById(R.id.qinzi_watch_receive_layout);
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(uiHandler != null) {
            // Passing null removes every pending runnable and message on the shared handler,
            // including any posted by another instance.
            uiHandler.removeCallbacksAndMessages(null);
        }
        uiHandler = null;
        timeoutTask = null;
        refreshTask = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only themeRotateTask and revealTask are removed here, so refreshTask and timeoutTask
        // stay queued until they run or onDestroy clears them.
        isPaused = true;
        isStopped = true;
        if(uiHandler != null) {
            uiHandler.removeCallbacks(themeRotateTask);
            uiHandler.removeCallbacks(revealTask);
        }
        IncomeManager.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        isStopped = false;
        if(uiHandler != null) {
            uiHandler.post(refreshTask);
            // timeoutTask is removed before it is posted again, so each resume restarts the 120000
            // ms window. The remove-then-post order also keeps the other two tasks from being
            // queued twice.
            uiHandler.removeCallbacks(timeoutTask);
            uiHandler.postDelayed(timeoutTask, 2 * 60 * 1000);

            uiHandler.removeCallbacks(themeRotateTask);
            uiHandler.post(themeRotateTask);

            uiHandler.removeCallbacks(revealTask);
            uiHandler.postDelayed(revealTask, 500);
        }
        // Started on each resume and stopped in onPause, so it runs only while this screen is in
        // the foreground.
        IncomeManager.getInstance().start(2000, 2000);
    }

    enum AnimType {
        Height,
        Scale,
        Alpha
    }

    interface AnimEndCallback {
        void onAnimEnd();
    }

    private void animateScale(View viewEntry, boolean doAppear, long duration, AnimEndCallback ext) {
        if (doAppear) {
            startAnimation(viewEntry, AnimType.Scale, 0f, 1f, true, duration, ext);
        } else {
            startAnimation(viewEntry, AnimType.Scale, 1f, 0f, false, duration, ext);
        }
    }

    /**
     * On appear, measure(0, 0) uses UNSPECIFIED specs to get the view's natural height and
     * animates from 0 up to it. On disappear, it animates from the height currently set in the
     * layout params down to 0.
     */
    final void animateHeight(View viewEntry, boolean appear, long duration, AnimEndCallback ext) {
        if (appear) {
            viewEntry.measure(0, 0);
            int from = viewEntry.getMeasuredHeight();
            startAnimation(viewEntry, AnimType.Height, 0f, from, true, duration, ext);
        } else {
            int from = viewEntry.getLayoutParams().height;
            startAnimation(viewEntry, AnimType.Height, from, 0, false, duration, ext);
        }
    }

    interface DismissCallback {
        void onDismiss();
    }

    /**
     * Returns early until rootView is set. A themeId of "5" shows theme_5, "9" falls back to
     * theme_0, and a null or non-numeric id also uses theme_0 through the catch. Full alpha is
     * restored before a 500 ms scale-in, and ReceiveQrTimerCallback then carries on with the
     * display callback and scheduler.
     */
    void showRedPackTheme(String themeId, String noticeType, String userDesc, DismissCallback dismissCallback) {
        if (rootView == null) {
            return;
        }

        ReceiveQrScheduler scheduler = new ReceiveQrScheduler(this, dismissCallback);

        ReceiveQrDisplayCallback callback = new ReceiveQrDisplayCallback(this, userDesc, noticeType, scheduler);

        ImageView themeImage = rootView.findViewById(R.id.img_red_pack_theme);

        try{
            int theme = Integer.valueOf(themeId);
            if(theme < 0 || theme > 7) {
                theme = 0;
            }
            themeImage.setImageResource(themeDrawables[theme]);
        } catch (Throwable t) {
            themeImage.setImageResource(themeDrawables[0]);
        }
        themeImage.setImageAlpha(0xFF);

        animateScale(themeImage, true, 500, new ReceiveQrTimerCallback(this, themeImage, callback));
    }

    /**
     * With doNotification true, both views are hidden at once, the current animator and pending
     * hide tasks are cancelled, and dismissCallback runs immediately. With false, the notification
     * collapses over 500 ms and dismissCallback is wrapped to run when the animation ends.
     */
    void toggleRedPackVisibility(boolean doNotification, DismissCallback dismissCallback) {
        if (rootView == null) {
            return;
        }

        final View schemeVG = rootView.findViewById(R.id.receive_notification);
        ImageView themeImage = rootView.findViewById(R.id.img_red_pack_theme);

        if(doNotification) {
            schemeVG.setVisibility(View.GONE);
            themeImage.setVisibility(View.GONE);
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            if(uiHandler != null) {
                uiHandler.removeCallbacks(hideReceiveTask);
                uiHandler.removeCallbacks(hideThemeTask);
            }
            if(dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        } else {
            animateHeight(schemeVG, false, 500, new ReceiveQrCallbackWrapper(this, dismissCallback));
        }
    }

    void animateAlpha(View viewEntry, boolean doAppear, long duration, AnimEndCallback ext) {
        if (doAppear) {
            startAnimation(viewEntry, AnimType.Alpha, 0f, 1f, true, duration, ext);
        } else {

            startAnimation(viewEntry, AnimType.Alpha, 1f, 0f, false, duration, ext);
        }
    }

    /**
     * Each call replaces currentAnimator, so toggleRedPackVisibility can cancel only the most
     * recently started animation. The layout params are fetched once and shared with the update
     * listener, and the end listener gets the type, start value and direction.
     */
    private void startAnimation(View viewEntry, AnimType type, float from, float to, boolean appear, long duration, AnimEndCallback ext) {
        currentAnimator = ValueAnimator.ofFloat(from, to);
        ViewGroup.LayoutParams params = viewEntry.getLayoutParams();
        currentAnimator.addUpdateListener(new AnimTypeUpdateListener(this, type, params, viewEntry));
        currentAnimator.addListener(new AnimEndListener(this, viewEntry, appear, type, from, ext));
        currentAnimator.setDuration(duration);
        currentAnimator.start();
    }
}
