/*
 * Progress widget that stacks a wave view, a foreground image, a percent label and a looping
 * Lottie animation from one inflated layout. setProgress updates the label at once and posts the
 * wave height change through ProgressHeightUpdater. start and stop run and halt the wave and the
 * Lottie animation together. waveView is package-private so the updater can resize it.
 */
package com.alipay.watch.pubwelfare.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class PubWelfareProgressView extends FrameLayout {

    PubWelfareWaveView waveView;

    private ImageView foreground;
    private TextView progressText;
    private LottieAnimationView lottieView;

    public PubWelfareProgressView(Context context) {
        super(context);
        initViews();
    }

    public PubWelfareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PubWelfareProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so the child views are found and the animation loaded
     * whichever inflation path is used.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_pub_welfare_progress, this);

        this.waveView = findViewById(ViewIds.pwwv_wave);
        this.foreground = findViewById(ViewIds.iv_fg);
        this.progressText = findViewById(ViewIds.tv_progress);
        this.lottieView = findViewById(ViewIds.lav_fg);
        // Any running animation is halted before the asset folder and animation file are set.
        this.lottieView.cancelAnimation();
        this.lottieView.clearAnimation();
        this.lottieView.setImageAssetsFolder("pubwelfare/progress/images");
        this.lottieView.setAnimation("pubwelfare/progress/data.json");
        // A repeat count of -1 loops the animation without end once start plays it.
        this.lottieView.setRepeatCount(-1);
    }

    public void stop() {
        this.waveView.stopWave();
        this.lottieView.cancelAnimation();
        this.lottieView.clearAnimation();
    }

    public void setProgress(float progress) {

        // The fraction is truncated and only the top is capped, for example 0.456 gives 45 and 1.3
        // gives 100.
        int percent = (int) (progress * 100);
        percent = percent > 100 ? 100 : percent;

        // 变更数字
        this.progressText.setText(percent + "%");
        // 变更波浪高度
        this.waveView.post(new ProgressHeightUpdater(this, progress));
    }

    public void start() {

        this.waveView.startWave();
        this.lottieView.playAnimation();
    }
}
