/*
 * Shows a one-time series of animated guide steps, followed by a confirm page with an agreement
 * text, a QR code and either a single confirm button or a cancel/confirm pair. show checks the
 * bizId and starts at step 0. Each step's next button gets a StepNextClickListener built with this
 * page and the following index. Once the stored flag for the bizId is set, the steps are null or
 * empty, or the index passes the last step, showStep switches to the confirm page, which writes
 * that flag. A later show with the same bizId therefore goes straight to the confirm page.
 */
package com.alipay.watch.common.ui.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

/**
 * 开通引导页
 */
public class OpenGuidePage extends FrameLayout {

    private TextView descText;
    private TextView nextStepText;
    private LottieAnimationView animationView;
    private AutoPxLayout stepLayout;

    GuideActionListener listener;

    RelativeLayout qrcodeLayout;

    private NestedScrollView scrollView;
    private TextView agreementText;
    private ImageView foregroundImage;
    private ImageView qrcodeImage;
    private TextView confirmText;
    private TextView leftCancelText;
    private TextView rightConfirmText;
    private RelativeLayout cancelableLayout;
    RelativeLayout confirmOpenLayout;
    private AutoPxLayout confirmLayout;
    private ImageView flexImage;

    private GuideConfig config;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_open_guide, this);
        bindStepViews();
        bindConfirmViews();
    }

    private void bindStepViews() {
        animationView = (LottieAnimationView) findViewById(IdRes.lav_guide);
        stepLayout = (AutoPxLayout) findViewById(IdRes.apl_guide);
        descText = (TextView) findViewById(IdRes.tv_desc);
        nextStepText = (TextView) findViewById(IdRes.tv_next_step);
        //按屏幕宽度设置动画高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animationView.getLayoutParams();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Uses the same width-based sizing as the step page, but at 188/320: a 454px-wide screen
        // gives 266.725, truncated to 266.
        layoutParams.height = (int) (screenWidth * 188.0f / 320);
        animationView.setLayoutParams(layoutParams);
    }

    private void bindConfirmViews() {
        confirmLayout = (AutoPxLayout) findViewById(IdRes.apl_open);
        scrollView = (NestedScrollView) findViewById(IdRes.sv_open);
        agreementText = (TextView) findViewById(IdRes.tv_agreement);
        foregroundImage = (ImageView) findViewById(IdRes.iv_open_fg);
        flexImage = (ImageView) findViewById(IdRes.iv_open_fg_flex);
        qrcodeLayout = (RelativeLayout) findViewById(IdRes.rl_qrcode);
        qrcodeImage = (ImageView) findViewById(IdRes.iv_qrcode);
        confirmOpenLayout = (RelativeLayout) findViewById(IdRes.rl_confirm_open);
        confirmText = (TextView) findViewById(IdRes.tv_confirm);
        cancelableLayout = (RelativeLayout) findViewById(IdRes.rl_confirm_cancelable);
        leftCancelText = (TextView) findViewById(IdRes.tv_left_cancel);
        rightConfirmText = (TextView) findViewById(IdRes.tv_right_confirm);
        // Registered once at inflation and constructed with this page, so it stays attached across
        // all steps and the confirm page.
        scrollView.setOnScrollChangeListener(new OpenGuideScrollListener(this));
    }

    /**
     * Hides the step views and fills the confirm page entirely from config, so show must have set
     * config first.
     */
    private void showConfirmPage() {
        animationView.setVisibility(GONE);
        stepLayout.setVisibility(GONE);
        confirmLayout.setVisibility(VISIBLE);
        confirmLayout.setBackgroundColor(config.getBackgroundColor());
        // The flexible image is sized, filled and made visible only when the config supplies a
        // layout spec.
        if (config.getLayoutSpec() != null) {
            GuideImageSpec gis = config.getLayoutSpec();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flexImage.getLayoutParams();
            // When AutoPxHelper reports the image as resized, every spec dimension passes through
            // AutoPxScale.scale; otherwise the spec values are written as they are.
            if (AutoPxHelper.isResized(flexImage)) {
                params.width = AutoPxScale.scale(gis.getWidth());
                params.height = AutoPxScale.scale(gis.getHeight());
                params.rightMargin = AutoPxScale.scale(gis.getRightMargin());
                params.bottomMargin = AutoPxScale.scale(gis.getBottomMargin());
            } else {
                params.width = gis.getWidth();
                params.height = gis.getHeight();
                params.rightMargin = gis.getRightMargin();
                params.bottomMargin = gis.getBottomMargin();
            }
            flexImage.setLayoutParams(params);
            flexImage.setImageResource(gis.getImageRes());
            flexImage.setVisibility(VISIBLE);
        }
        // A zero or negative id leaves the foreground image from the layout in place.
        if (config.getForegroundRes() > 0) {
            foregroundImage.setImageResource(config.getForegroundRes());
        }
        agreementText.setText(config.getAgreementText());
        // A new QR bitmap is generated from the configured path each time this page is shown.
        Bitmap bitmap = BarcodeBitmapUtils.createHighQrBitmap(config.getQrCodePath());
        qrcodeImage.setImageBitmap(bitmap);
        // Exactly one of the two button areas is made visible: the cancel/confirm pair when
        // cancelable, the single confirm button otherwise.
        if (config.isCancelable()) {
            cancelableLayout.setVisibility(VISIBLE);
            confirmText.setVisibility(GONE);
            try {
                // An unset id of 0 is skipped and failures are swallowed, so the layout's
                // default stays.
                if (config.getCancelBgRes() != 0) {
                    leftCancelText.setBackgroundResource(config.getCancelBgRes());
                }
            } catch (Throwable ignore) {
            }
            leftCancelText.setOnClickListener(new CancelClickListener(this));
            try {
                // Unlike the cancel button, this has no zero check; a failing resource lookup is
                // swallowed and the layout background stays.
                rightConfirmText.setBackgroundResource(config.getButtonBgRes());
            } catch (Throwable ignore) {
            }
            rightConfirmText.setOnClickListener(new RightConfirmClickListener(this));
        } else {
            confirmText.setVisibility(VISIBLE);
            cancelableLayout.setVisibility(GONE);
            try {
                confirmText.setBackgroundResource(config.getButtonBgRes());
            } catch (Throwable ignore) {
            }
            confirmText.setOnClickListener(new ConfirmClickListener(this));
        }
        // Set every time the confirm page is reached, including when no steps were configured,
        // which makes later showStep calls skip the steps.
        SharedPrefsUtils.putBoolean("open_guide_storage", config.getBizId(), true);
    }

    public OpenGuidePage(Context context) {
        super(context);
        initView();
    }

    public OpenGuidePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OpenGuidePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 展示新手引导
     */
    public void show(GuideConfig config, GuideActionListener listener) {
        // An empty bizId is rejected only when steps exist; with an empty step list, show proceeds
        // and showStep goes straight to the confirm page.
        if (TextUtils.isEmpty(config.getBizId()) && !config.getSteps().isEmpty()) {
            throw new RuntimeException("bizId is empty");
        }
        this.config = config;
        this.listener = listener;
        showStep(0);
    }

    /**
     * Each displayed step shows the animation and step views again and hides the confirm layout,
     * undoing the visibility changes made by showConfirmPage.
     */
    void showStep(int step) {
        if (SharedPrefsUtils.getBoolean("open_guide_storage", config.getBizId(), false)
                || config.getSteps() == null || config.getSteps().isEmpty()
                || step >= config.getSteps().size()) {
            showConfirmPage();
            return;
        }
        GuideStep guideStep = config.getSteps().get(step);
        animationView.setVisibility(View.VISIBLE);
        stepLayout.setVisibility(View.VISIBLE);
        confirmLayout.setVisibility(View.GONE);
        playLottie(guideStep.getImageFolder(), guideStep.getAnimationFile());
        descText.setText(guideStep.getDescription());
        nextStepText.setText(guideStep.getNextButtonText());
        nextStepText.setBackgroundResource(config.getButtonBgRes());
        // The listener replaces the previous one and carries step + 1; for a three-step list,
        // index 2 attaches 3, which equals the size and leads to the confirm page.
        nextStepText.setOnClickListener(new StepNextClickListener(this, step + 1));
    }

    /**
     * Cancels and clears the running animation and resets progress before the new image folder and
     * file are loaded and played.
     */
    private void playLottie(String imagePath, String animationFile) {
        animationView.cancelAnimation();
        animationView.clearAnimation();
        animationView.setImageAssetsFolder(imagePath);
        animationView.setProgress(0f);
        animationView.setAnimation(animationFile);
        animationView.playAnimation();
    }
}
