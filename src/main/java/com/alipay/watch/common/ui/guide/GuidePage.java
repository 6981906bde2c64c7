/*
 * Runs a one-time guide as a series of steps, each with a Lottie animation, a description and a
 * next button. show rejects a config with an empty bizId; otherwise it keeps the config and
 * callback and starts at step 0. Each step gives its button a StepClickListener built with this
 * page and the following index. When the stored flag for the bizId is already set, the steps are
 * null or empty, or the index passes the last step, the page hides, reports through the callback
 * and sets that flag, so a later show with the same bizId finishes at once.
 */
package com.alipay.watch.common.ui.guide;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

/**
 * 新手引导页
 */
public class GuidePage extends FrameLayout {

    private TextView descText;
    private TextView nextStepText;
    private LottieAnimationView animationView;

    private GuideConfig config;
    private GuideCallback callback;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_lottie_guide, this);
        bindViews();
    }

    private void bindViews() {
        animationView = (LottieAnimationView) findViewById(IdRes.lav_guide);
        descText = (TextView) findViewById(IdRes.tv_desc);
        nextStepText = (TextView) findViewById(IdRes.tv_next_step);
        //按屏幕宽度设置动画高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animationView.getLayoutParams();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Keeps a 320:180 ratio to the screen width, truncated to whole pixels: a 454px-wide
        // screen gives 454 * 180 / 320 = 255.375, so 255.
        layoutParams.height = (int) (screenWidth * 180.0f / 320);
        animationView.setLayoutParams(layoutParams);
        //圆形屏适配
        if ("CIRCLE".equalsIgnoreCase(DeviceInfo.getUndefinedValue())) {
            RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) descText.getLayoutParams();
            descParams.bottomMargin = 0;
            descText.setLayoutParams(descParams);
        }
    }

    public GuidePage(Context context) {
        super(context);
        initView();
    }

    public GuidePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GuidePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 展示新手引导
     */
    public void show(GuideConfig config, GuideCallback callback) {
        // An empty bizId finishes with false at once, without storing this config or callback and
        // without reading or writing any preference.
        if (TextUtils.isEmpty(config.getBizId())) {
            if (callback != null) {
                callback.onFinished(false);
            }
            return;
        }
        this.config = config;
        this.callback = callback;
        showStep(0, false);
    }

    void showStep(int step, boolean directly) {
        // The flag is checked before the list, so once a bizId has finished, every later call ends
        // here whatever its steps.
        if (SharedPrefsUtils.getBoolean("open_guide_storage", config.getBizId(), false)
                || config.getSteps() == null || config.getSteps().isEmpty()
                || step >= config.getSteps().size()) {
            setVisibility(View.GONE);
            if (callback != null) {
                callback.onFinished(directly);
            }
            SharedPrefsUtils.putBoolean("open_guide_storage", config.getBizId(), true);
            return;
        }
        setVisibility(View.VISIBLE);
        GuideStep guideStep = config.getSteps().get(step);
        playLottie(guideStep.getImageFolder(), guideStep.getAnimationFile());
        descText.setText(guideStep.getDescription());
        nextStepText.setText(guideStep.getNextButtonText());
        nextStepText.setBackgroundResource(config.getButtonBgRes());
        // Each step replaces the click listener with one carrying step + 1; with two steps, index
        // 1 attaches 2, which equals the size and takes the finishing branch.
        nextStepText.setOnClickListener(new StepClickListener(this, step + 1));
    }

    private void playLottie(String imagePath, String animationFile) {
        animationView.cancelAnimation();
        animationView.clearAnimation();
        animationView.setImageAssetsFolder(imagePath);
        animationView.setProgress(0f);
        animationView.setAnimation(animationFile);
        animationView.playAnimation();
    }
}
