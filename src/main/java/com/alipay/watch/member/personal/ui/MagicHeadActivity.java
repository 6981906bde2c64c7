/*
 * Runs a staged avatar-creation screen inside a dialog-style activity backed by a
 * MagicPhotoPresenter. createView binds the views, attaches click listeners that each hold this
 * activity, and starts the looping splash animation. startTeaching swaps in a looping teaching
 * animation and either registers shake sensors through the presenter or shows a plain next button.
 * When the presenter delivers content through showQrCode, a one-shot pre-success animation plays
 * and the image loads in the background, and showFinish reveals the head image with the back and
 * next buttons. The login-status callbacks end the activity with a result intent, post work to the
 * UI thread, or show a retry tip.
 */
package com.alipay.watch.member.personal.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alipay.watch.common.activities.DialogMicroActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.widget.CustomStateTipView;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.personalcenter.presenter.MagicPhotoPresenter;
import com.alipay.watch.account.view.LoginStatusView;
import com.alipay.watch.personalcenter.R;

/**
 * 魔法换头页
 */
public class MagicHeadActivity extends DialogMicroActivity<MagicPhotoPresenter> implements LoginStatusView {
    private final String TAG = "MagicHeadActivity";
    /**
     * Static, so every instance shares one click window; it starts at 0, so the first isRapidClick
     * call in the process always passes.
     */
    private static long lastClickTime;
    private RelativeLayout splashLayout;
    private LottieAnimationView splashAnimation;
    private Button splashNextButton;
    private RelativeLayout teachingLayout;
    private TextView teachingTipView;
    private Button teachingClickButton;
    private LottieAnimationView teachingAnimation;
    private CircleImageView headImageView;
    private RelativeLayout finishLayout;
    private LottieAnimationView finishAnimation;
    private LottieAnimationView preSuccessAnimation;
    private Button backButton;
    private Button nextButton;
    /**
     * Package-private, so other classes in this package can reach it directly.
     */
    CustomStateTipView stateTipView;

    @Override
    protected MagicPhotoPresenter initPresenter() {
        return new MagicPhotoPresenter(this);
    }

    @Override
    protected void createView() {
        // The layout must be set before the findViewById calls, and every listener below needs its
        // view bound first.
        setContentView(R.layout.activity_personal_magin_head);
        splashAnimation = (LottieAnimationView) findViewById(R.id.lav_splash_animation);
        splashLayout = (RelativeLayout) findViewById(R.id.rl_splash_layout);
        splashNextButton = (Button) findViewById(R.id.splash_next_btn);
        teachingLayout = (RelativeLayout) findViewById(R.id.rl_teaching_layout);
        teachingTipView = (TextView) findViewById(R.id.tv_teaching_tip);
        teachingClickButton = (Button) findViewById(R.id.btn_teaching_click);
        teachingAnimation = (LottieAnimationView) findViewById(R.id.lav_teaching_animation);
        headImageView = (CircleImageView) findViewById(R.id.civ_magin_head_view);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish_layout);
        finishAnimation = (LottieAnimationView) findViewById(R.id.lav_finish_animation);
        preSuccessAnimation = (LottieAnimationView) findViewById(R.id.lav_pre_success_animation);
        backButton = (Button) findViewById(R.id.magic_head_btn_back);
        nextButton = (Button) findViewById(R.id.magic_head_btn_next);
        stateTipView = (CustomStateTipView) findViewById(R.id.magic_state_tip_view);
        splashNextButton.setOnClickListener(new MagicHeadSaveClick(this));
        teachingClickButton.setOnClickListener(new MagicHeadStaticClick(this));
        backButton.setOnClickListener(new MagicHeadResetClick(this));
        nextButton.setOnClickListener(new MagicHeadPresenterClick(this));
        stateTipView.setOnClickListener(new MagicHeadTipStateListener(this));
        // The splash is the first stage shown; later stages are reached only through the listeners
        // and presenter callbacks.
        showSplash();
    }

    /**
     * Stops the looping animation as well as hiding it, so it does not keep playing behind the
     * next stage.
     */
    final void hideSplash() {
        splashLayout.setVisibility(View.GONE);
        splashAnimation.cancelAnimation();
        splashAnimation.clearAnimation();
    }

    private void showSplash() {
        splashLayout.setVisibility(View.VISIBLE);
        try {
            // Cancelling and clearing before reloading makes a repeat call start from the first
            // frame instead of resuming an old run.
            splashAnimation.cancelAnimation();
            splashAnimation.clearAnimation();
            // The image folder is set before the JSON so that image references inside the
            // animation resolve from this asset folder.
            splashAnimation.setImageAssetsFolder("personal/splash/images");
            splashAnimation.setAnimation("personal/splash/data.json");
            splashAnimation.setRepeatMode(LottieDrawable.RESTART);
            splashAnimation.setRepeatCount(LottieDrawable.INFINITE);
            splashAnimation.playAnimation();// 开始播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideTeaching() {
        teachingClickButton.setVisibility(View.GONE);
        teachingLayout.setVisibility(View.GONE);
        teachingAnimation.cancelAnimation();
        teachingAnimation.clearAnimation();
    }

    final void startTeaching() {
        this.teachingLayout.setVisibility(View.VISIBLE);
        try {
            teachingAnimation.cancelAnimation();
            teachingAnimation.clearAnimation();
            teachingAnimation.setImageAssetsFolder("personal/teaching/images");
            teachingAnimation.setAnimation("personal/teaching/data.json");
            teachingAnimation.setRepeatMode(LottieDrawable.RESTART);
            teachingAnimation.setRepeatCount(LottieDrawable.INFINITE);
            teachingAnimation.playAnimation();// 开始播放
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The disabled flag is checked before the sensor: with shake disabled the next button
        // shows even on a device with a sensor, and without a sensor the same button is the
        // fallback.
        if (getPresenter().isShakeDisabled()) {
            WatchLogger.infoForModule(TAG, "关闭晃动生成头像");
            showNextButton();
        } else if (getPresenter().hasShakeSensor(this)) { // 判断是否有摇晃传感器
            showWaveTip();
        } else {
            showNextButton();
        }
    }

    final void showCreating(String imagePath) {
        teachingTipView.setVisibility(View.VISIBLE);
        // Both branches set the same text, so the argument does not change what is shown; it only
        // precedes the presenter's retryCapture call.
        if ("type_create_static".equals(imagePath)) {
            teachingTipView.setText("创作中...");
        } else {
            teachingTipView.setText("创作中...");
        }
        getPresenter().retryCapture();
    }

    // true when called again within 3 seconds of the last accepted click
    final boolean isRapidClick() {
        long currentMillis = System.currentTimeMillis();
        boolean check;
        // Example: with lastClickTime 10000, a click at 12500 differs by 2500, returns true and
        // leaves lastClickTime at 10000, so rejected clicks do not extend the window. A click at
        // 13000 differs by exactly 3000, returns false and moves lastClickTime to 13000.
        if (currentMillis - lastClickTime >= 3000L) {
            check = false;
            lastClickTime = currentMillis;
        } else {
            check = true;
        }
        return check;
    }

    private void showWaveTip() {
        // The next button is hidden because in this path a wrist shake, sensed through the
        // presenter, moves the flow on.
        teachingClickButton.setVisibility(View.GONE); // 隐藏下一步
        teachingTipView.setVisibility(View.VISIBLE);
        teachingTipView.setText("跟着我，挥动手腕");
        getPresenter().registerSensors(this); // 注册摇晃传感器
    }

    private void showNextButton() {
        teachingClickButton.setVisibility(View.VISIBLE); // 展示下一步
        teachingTipView.setVisibility(View.GONE);
    }

    @Override
    public void showQrCode(String content) {
        // The content string is passed on as the image path for the head view.
        hideTeaching();
        showPreSuccess(content);
    }

    public void hidePreSuccess() {
        preSuccessAnimation.setVisibility(View.GONE);
        preSuccessAnimation.cancelAnimation();
        preSuccessAnimation.clearAnimation();
    }

    private void showPreSuccess(String imagePath) {
        try {
            // The image loads into a view that is made invisible right after, so it can be ready
            // by the time showFinish makes it visible.
            ImageLoader.loadImageInBackground(imagePath, R.drawable.default_head_icon, this.headImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.headImageView.setVisibility(View.INVISIBLE);
        this.backButton.setVisibility(View.GONE);
        this.nextButton.setVisibility(View.GONE);
        // The finish layout is shown while its own animation stays invisible, leaving the
        // pre-success animation as the only visible motion in it.
        this.finishAnimation.setVisibility(View.INVISIBLE);
        this.finishLayout.setVisibility(View.VISIBLE);
        this.preSuccessAnimation.setVisibility(View.VISIBLE);
        try {
            this.preSuccessAnimation.cancelAnimation();
            this.preSuccessAnimation.clearAnimation();
            this.preSuccessAnimation.setImageAssetsFolder("personal/pre_success/images");
            this.preSuccessAnimation.setAnimation("personal/pre_success/data.json");
            this.preSuccessAnimation.setRepeatMode(LottieDrawable.RESTART);
            this.preSuccessAnimation.addAnimatorListener(new PreSuccessAnimatorListener(this));
            // A repeat count of 0 plays the animation once, so it reaches its end and the listener
            // added above gets its end events.
            this.preSuccessAnimation.setRepeatCount(0);
            this.preSuccessAnimation.playAnimation();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void hideFinish() {
        finishLayout.setVisibility(View.GONE);
        finishAnimation.cancelAnimation();
        finishAnimation.clearAnimation();
    }

    final void showFinish() {
        // Makes visible again the buttons, head image and finish animation that showPreSuccess
        // hid.
        this.backButton.setVisibility(View.VISIBLE);
        this.nextButton.setVisibility(View.VISIBLE);
        this.finishLayout.setVisibility(View.VISIBLE);
        this.finishAnimation.setVisibility(View.VISIBLE);
        this.headImageView.setVisibility(View.VISIBLE);
        try {
            finishAnimation.cancelAnimation();
            finishAnimation.clearAnimation();
            finishAnimation.setImageAssetsFolder("personal/success/images");
            finishAnimation.setAnimation("personal/success/data.json");
            finishAnimation.setRepeatMode(LottieDrawable.RESTART);
            finishAnimation.setRepeatCount(LottieDrawable.INFINITE);
            finishAnimation.playAnimation();// 开始播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoginError(String errorMessage) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_error_msg", errorMessage);
        // Only the last setResult call takes effect, so the caller receives RESULT_CANCELED with
        // the error message extra.
        setResult(9528, intent);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void showLoginHint(String imagePath) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_image_url", imagePath);
        setResult(9528, intent);
        // As in showLoginError, the second call wins: the caller receives RESULT_OK with the image
        // URL extra.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoginSuccess() {
        // Posting to the UI thread lets the presenter call this from any thread.
        runOnUiThread(new MagicHeadShakeRunnable(this));
    }

    @Override
    public void showLoginTip(String tipContent) {
        this.stateTipView.setVisibility(View.VISIBLE);
        // The tipContent argument is ignored; the tip always shows fixed text and a retry button
        // in the false state.
        this.stateTipView.setContentTip("魔法失灵了");
        this.stateTipView.setBtnTip("重新试试");
        this.stateTipView.setState(false);
    }
}
