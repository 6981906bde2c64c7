/*
 * Plays the welcome animation for creating a password. It reads targetAppId and goTargetSlice from
 * the intent and loads the Lottie animation for the current step from assets. It plays the
 * animation once and attaches PasswordCreateGuideAnimationListener with the view and both ids.
 */
package com.alipay.watch.applock.password.activities;

import android.content.Intent;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.password.presenter.PINHomePresenter;
import com.alipay.watch.password.presenter.PINHomeView;

public class PasswordCreateGuideActivity extends DialogMicroActivity<PINHomePresenter> implements PINHomeView {
    /**
     * Picks the asset folder; for step 1 the paths are applock_welcome/step_1/images and
     * applock_welcome/step_1/data.json.
     */
    private int step = 1;

    private void initAnimation() {
        String targetAppId = "";
        Intent intent = getIntent();
        String goTargetSlice = "";
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
        }
        LottieAnimationView animationView = (LottieAnimationView) findViewById(PasswordViewIds.lt_welcome_ant);
        if (this.step == 1) {
            animationView.setImageAssetsFolder("applock_welcome/step_" + this.step + "/images");
        }
        // Rewinds to the start, and a repeat count of 0 makes the animation play once.
        animationView.setProgress(0.0f);
        animationView.setAnimation("applock_welcome/step_" + this.step + "/data.json");
        animationView.setRepeatCount(0);
        animationView.playAnimation();
        animationView.addAnimatorListener(new PasswordCreateGuideAnimationListener(this, animationView, targetAppId, goTargetSlice));
    }

    @Override
    protected void createView() {
        setContentView(PasswordLayoutIds.password_init_welcome);
        logExp("Password_Create_Guide_Page1");
        initAnimation();
    }

    @Override
    protected PINHomePresenter initPresenter() {
        return new PINHomePresenter(this);
    }
}
