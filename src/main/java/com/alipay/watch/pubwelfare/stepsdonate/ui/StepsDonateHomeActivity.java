/*
 * Renders the step-donation home screen for its presenter. createView binds every view once, and
 * later view callbacks fill them in. The scroll content, the agreement guide and the open guide
 * are three alternative panels: each show method makes one visible and hides the other two.
 * showStateButton animates the donate button's progress, prints the step count, routes clicks back
 * to the presenter and switches the looping Lottie background and ant animations by state.
 * showItemInfo turns the item's remaining and limit amounts into a progress figure, and permission
 * results are forwarded to the presenter.
 */
package com.alipay.watch.pubwelfare.stepsdonate.ui;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.android.phone.mrpc.core.x;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityAccountInfo;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemInfo;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemRes;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.ui.guide.GuidePage;
import com.alipay.watch.common.ui.guide.OpenGuidePage;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.exposure.Finishable;
import com.alipay.watch.greenaction.res.DrawableRes;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.rpc.MockRpcService;
import com.alipay.watch.pubwelfare.stepsdonate.presenter.StepsDonateHomePresenter;
import com.alipay.watch.pubwelfare.stepsdonate.presenter.StepsDonateHomeView;
import com.alipay.watch.greenaction.util.ResourceTextUtil;
import com.alipay.watch.pubwelfare.stepsdonate.ui.widget.StepsProgressBar;
import com.alipay.watch.pubwelfare.ui.widget.PubWelfareProgressView;

import gateway.client.framework.service.annotation.rpc.RpcAction;

import java.util.Locale;

public class StepsDonateHomeActivity extends DialogMicroActivity<StepsDonateHomePresenter> implements StepsDonateHomeView, Finishable {

    private GuidePage guidePage;
    private OpenGuidePage openGuidePage;

    private ScrollView contentScroll;

    private LottieAnimationView bgAnimation;
    private LottieAnimationView antAnimation;

    /**
     * Package-private so that ProgressAnimatorListener can update it on each animation frame.
     */
    StepsProgressBar progressBar;
    private TextView donateStepsText;

    private RelativeLayout donateCard;
    private ImageView logoView;
    private TextView titleText;
    private TextView descriptionText;

    private TextView progressTitleText;
    private TextView progressDescText;
    private TextView todayAmountText;

    private TextView totalAmountText;

    /**
     * Started in showItemInfo and stopped in onDestroy.
     */
    private PubWelfareProgressView pubProgressView;

    private LinearLayout recordButton;

    @Override
    protected StepsDonateHomePresenter initPresenter() {
        return new StepsDonateHomePresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.activity_steps_donate_home);
        guidePage = (GuidePage) findViewById(ViewIds.gp_guide);
        openGuidePage = (OpenGuidePage) findViewById(ViewIds.ogp_open);
        contentScroll = (ScrollView) findViewById(ViewIds.sv_main);
        bgAnimation = (LottieAnimationView) findViewById(ViewIds.lav_steps_bg);
        antAnimation = (LottieAnimationView) findViewById(ViewIds.lav_steps_ant);
        progressBar = (StepsProgressBar) findViewById(ViewIds.spb_btn);
        donateStepsText = (TextView) findViewById(ViewIds.tv_donate_steps);

        donateCard = (RelativeLayout) findViewById(ViewIds.rl_steps_donate_card);
        logoView = (ImageView) findViewById(ViewIds.iv_logo);
        titleText = (TextView) findViewById(ViewIds.tv_title);
        descriptionText = (TextView) findViewById(ViewIds.tv_description);

        progressTitleText = (TextView) findViewById(ViewIds.tv_progress_title);
        progressDescText = (TextView) findViewById(ViewIds.tv_progress_desc);
        pubProgressView = (PubWelfareProgressView) findViewById(ViewIds.pwpv_progress);

        todayAmountText = (TextView) findViewById(ViewIds.tv_today_amount);
        totalAmountText = (TextView) findViewById(ViewIds.tv_total_amount);

        recordButton = (LinearLayout) findViewById(ViewIds.ll_steps_donate_record_btn);

        // Taps are routed to the presenter's openRecordList.
        recordButton.setOnClickListener(new RecordButtonClickListener(this));

        AutoPxView pxView = (AutoPxView) findViewById(ViewIds.apv_bottom);
        pxView.applyCirclePadding();
    }

    @Override
    public void onClose() {
        x.a(RpcAction.class, new MockRpcService());
    }

    @Override
    public int getGuideThemeColor() {
        return DrawableRes.bg_pub_welfare_main_btn;
    }

    @Override
    public int getGuideBackgroundColor() {
        return DrawableRes.bg_pub_welfare_main_right_btn;
    }

    @Override
    public int getGuideButtonColor() {
        return DrawableRes.bg_pub_welfare_cancel_left_btn;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress view's animation that showItemInfo started, after the base teardown
        // has run.
        pubProgressView.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code is passed on; the permission names and grant results are not read
        // here.
        getPresenter().onAuthResult(requestCode);
    }

    @Override
    public void showError(String msg) {
        // The message is first resolved through ResourceTextUtil, then shown as a toast through
        // findApp.
        findApp(ResourceTextUtil.resolve(msg));
    }

    @Override
    public void findApp(String text) {
        showToast(text, DrawableRes.bg_pub_welfare_toast, -1);
    }

    @Override
    public void showDonateInfo(WalkCharityItemRes info) {
        contentScroll.setVisibility(View.VISIBLE);
        guidePage.setVisibility(View.GONE);
        openGuidePage.setVisibility(View.GONE);
    }


    @Override
    public void showAgreementGuide(GuideConfig config, GuideCallback callback) {
        guidePage.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.GONE);
        openGuidePage.setVisibility(View.GONE);
        guidePage.show(config, callback);
    }

    @Override
    public void showOpenGuide(GuideConfig config, GuideActionListener actionListener) {
        openGuidePage.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.GONE);
        guidePage.setVisibility(View.GONE);
        openGuidePage.show(config, actionListener);
    }

    @Override
    public void showAccountInfo(WalkCharityAccountInfo accountInfo) {
        // A null account or an empty amount string falls back to "0.00", so both fields always
        // show a value.
        todayAmountText.setText(accountInfo == null || TextUtils.isEmpty(accountInfo.todayExchangeMoney) ? "0.00" : accountInfo.todayExchangeMoney);
        totalAmountText.setText(accountInfo == null || TextUtils.isEmpty(accountInfo.totalExchangeMoney) ? "0.00" : accountInfo.totalExchangeMoney);
    }

    @Override
    public void showItemInfo(int limit, WalkCharityItemInfo itemInfo) {
        // A null item hides the whole donate card; otherwise the card is filled and the progress
        // area takes one of three paths: target met, partial progress, or unreadable amounts.
        if (itemInfo == null) {
            donateCard.setVisibility(View.GONE);
        } else {
            donateCard.setVisibility(View.VISIBLE);

            ImageLoader.loadImage(itemInfo.picUrl, logoView);
            titleText.setText(itemInfo.title);
            descriptionText.setText(itemInfo.description);

            // Target met: progress is fixed at 1.0 and a fixed message is shown, with the amount
            // line hidden.
            if (getPresenter().isRemainMoneyEmpty()) {
                progressTitleText.setText("今日捐助目标\n已完成");
                progressTitleText.setVisibility(View.VISIBLE);
                progressDescText.setVisibility(View.GONE);

                progressTitleText.setVisibility(View.VISIBLE);
                pubProgressView.setVisibility(View.VISIBLE);
                pubProgressView.setProgress(1.0f);
                pubProgressView.start();
            } else {
                try {
                    // Both amounts arrive as strings; a null or non-numeric value throws here and
                    // lands in the catch below, which hides the whole progress area.
                    double remain = Double.parseDouble(itemInfo.remainMoney);
                    double limitMoney = Double.parseDouble(itemInfo.limitMoney);

                    String remainText = (itemInfo.remainMoney + "元");
                    // Amounts of 10000 or more are shown in units of ten thousand with two
                    // decimals, e.g. remain 12345.6 gives "1.23万元"; smaller values keep the raw
                    // string plus "元".
                    if (remain >= 10000) {
                        remainText = String.format(Locale.CHINESE, "%.2f", remain / 10000) + "万元";
                    }

                    progressTitleText.setText("距离目标还差");
                    progressDescText.setVisibility(View.VISIBLE);
                    progressDescText.setText(remainText);


                    // Progress is the donated share of the limit, e.g. limit 100 and remain 25
                    // give (100 - 25) / 100 = 0.75; when remain is above the limit the share would
                    // be negative, so the bar is hidden instead.
                    if (limitMoney >= remain) {
                        progressTitleText.setVisibility(View.VISIBLE);
                        pubProgressView.setVisibility(View.VISIBLE);
                        pubProgressView.setProgress((float) ((limitMoney - remain) / limitMoney));
                        pubProgressView.start();
                    } else {
                        pubProgressView.setVisibility(View.GONE);
                    }
                } catch (Throwable t) {
                    progressTitleText.setVisibility(View.GONE);
                    progressDescText.setVisibility(View.GONE);
                    pubProgressView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showStateButton(float oldProgress, float progress, String text, int state, int stepCount) {
        // Only a rise is animated, over 800 ms; equal or lower progress is set at once.
        if (oldProgress < progress) {
            ValueAnimator animator = ValueAnimator.ofFloat(oldProgress, progress);
            animator.addUpdateListener(new ProgressAnimatorListener(this));
            animator.setDuration(800);
            animator.start();
        } else {
            progressBar.setProgress(progress);
        }

        // A negative step count means steps could not be read: it gets the fallback text, a
        // smaller font (42 instead of 60 px) and a larger bottom margin (122 instead of 110).
        donateStepsText.setText(stepCount < 0 ? "无法获取" : String.valueOf(stepCount));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) donateStepsText.getLayoutParams();

        // When AutoPxHelper reports the view as resized, the same pixel values go through
        // AutoPxScale so that they match the scaled layout.
        if (AutoPxHelper.isResized(donateStepsText)) {
            donateStepsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoPxScale.scale(stepCount < 0 ? 42 : 60));
            params.bottomMargin = stepCount < 0 ? AutoPxScale.scale(122) : AutoPxScale.scale(110);
        } else {
            donateStepsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, stepCount < 0 ? 42 : 60);
            params.bottomMargin = stepCount < 0 ? 122 : 110;
        }

        // Setting the params again makes the changed margin take effect.
        donateStepsText.setLayoutParams(params);

        progressBar.setText(text);
        // A new listener replaces the old one on every call, so a tap always reports the latest
        // state and step count.
        progressBar.setOnClickListener(new DonateButtonClickListener(this, state, stepCount));

        updateAnimations(state);
    }

    /**
     * State 1000 uses the can_donate set for both layers, and any state not listed in either
     * branch uses not_enough for both.
     */
    private void updateAnimations(int state) {
        // These button states show the ant that cannot donate
        if (state == 1004
                || state == 1002
                || state == 1003
                ) {
            playBgAnimation("stepsdonate/can_donate");
            playAntAnimation("stepsdonate/can_not_donate");
        } else if (state == 1000) {
            playBgAnimation("stepsdonate/can_donate");
            playAntAnimation("stepsdonate/can_donate");
        } else {
            playBgAnimation("stepsdonate/not_enough");
            playAntAnimation("stepsdonate/not_enough");
        }
    }

    /**
     * Each path is an asset folder holding ant/images and ant/data.json; the running animation is
     * cancelled first so the new one starts from the beginning, then it loops forever.
     */
    private void playAntAnimation(String path) {
        antAnimation.cancelAnimation();
        antAnimation.clearAnimation();
        antAnimation.setImageAssetsFolder(path + "/ant/images");
        antAnimation.setAnimation(path + "/ant/data.json");
        antAnimation.setRepeatCount(ValueAnimator.INFINITE);
        antAnimation.playAnimation();
    }

    /**
     * Loads the same way as playAntAnimation but from the bg subfolder, then sizes the view.
     */
    private void playBgAnimation(String path) {
        bgAnimation.cancelAnimation();
        bgAnimation.clearAnimation();
        bgAnimation.setImageAssetsFolder(path + "/bg/images");
        bgAnimation.setAnimation(path + "/bg/data.json");
        bgAnimation.setRepeatCount(ValueAnimator.INFINITE);
        bgAnimation.playAnimation();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgAnimation.getLayoutParams();
        // Height keeps a 150:320 ratio to the screen width, e.g. a 320 px wide screen gives 150,
        // and 454 px gives 212 after integer division.
        params.height = getResources().getDisplayMetrics().widthPixels * 150 / 320;
    }
}
