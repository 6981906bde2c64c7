/*
 * Screen shown during watch binding: it keeps the display on, binds a progress ring, status text,
 * error page and Lottie view, and 50 ms after creation posts a ProgressUpdater task that holds
 * this activity. showBindFailure switches to the error page, whose confirm button cancels and
 * closes the screen. showBindSuccess marks the device bound, clears a cache in the background and,
 * one second later, replaces the status views with a success animation whose listener also gets
 * this activity.
 */
package com.alipay.watch.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.device.GameFlags;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.widget.RoundProgressBarWithDot;
import com.huawei.alipay.R;

public class WatchBindingProgressActivity extends BindingBaseActivity {
    RoundProgressBarWithDot progressBar;
    private TextView statusText;
    LottieAnimationView successAnimation;
    private ErrorPage errorPage;

    Runnable checkTask = new ProgressUpdater(this);

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.eg.android.AlipayGphone.x.R.layout.watch_binding_progress);
        String sourceFrom = this.getIntent().getStringExtra("sourceFrom");
        this.logExp(LogConfigProvider.joinKey("Binding", "Progress"), "sourceFrom=" + sourceFrom);
        // Added here and cleared in onDestroy, so the display stays on for as long as this screen
        // exists.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.progressBar = (RoundProgressBarWithDot) findViewById(com.eg.android.AlipayGphone.x.R.id.pb_binding);
        // The ring starts at GameFlags.maxLevel rather than zero; showBindSuccess later sets it to
        // 360.
        progressBar.setProgress(GameFlags.maxLevel);
        this.statusText = (TextView) findViewById(com.eg.android.AlipayGphone.x.R.id.tv_binding);
        this.errorPage = (ErrorPage) findViewById(R.id.ep_error);
        this.successAnimation = (LottieAnimationView) findViewById(com.eg.android.AlipayGphone.x.R.id.la_animation);

        // Posted last, after every view field above has been assigned.
        TaskExecutor.postDelayed(checkTask, 50);
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * Hides every other view so only the error page shows; its confirm button finishes with
     * RESULT_CANCELED.
     */
    public void showBindFailure() {
        progressBar.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        successAnimation.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
        errorPage.setContentText("抱歉，绑定失败了");
        errorPage.setConfirmBgId(R.drawable.common_single_btn_bg);
        errorPage.setOnConfirmClickListener(view -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    public void showBindSuccess() {
        // The check mark and success text appear at once, and the bound flag is set before the
        // delayed animation, so it holds even if the screen closes during the one-second wait.
        progressBar.setProgress(360);
        this.statusText.setText("绑定成功");
        ImageView successCheckLayout = (ImageView) findViewById(com.eg.android.AlipayGphone.x.R.id.iv_bind_success_check);
        successCheckLayout.setVisibility(View.VISIBLE);

        WatchConfig.setBound(true);
        TaskExecutor.execute(new ClearCacheTask(this));

        // Hide status views and play the success animation after 1 second
        TaskExecutor.postDelayed(() -> runOnUiThread(() -> {
                    successCheckLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    statusText.setVisibility(View.GONE);
                    errorPage.setVisibility(View.GONE);

                    successAnimation.setVisibility(View.VISIBLE);
                    successAnimation.setImageAssetsFolder("bind_success/images");
                    successAnimation.setAnimation("bind_success/data.json");
                    successAnimation.playAnimation();
                    // ProgressAnimatorListener, holding this activity, is added after
                    // playAnimation has been called, still on the UI thread inside the delayed
                    // task.
                    successAnimation.addAnimatorListener(new ProgressAnimatorListener(this));
                }),
                1000);
    }
}
