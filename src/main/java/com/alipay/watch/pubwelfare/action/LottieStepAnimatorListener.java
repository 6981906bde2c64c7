/*
 * Advances the guide animation from step 1 to step 2 when the step 1 Lottie animation ends, then
 * loops step 2.
 */
package com.alipay.watch.pubwelfare.action;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

class LottieStepAnimatorListener implements Animator.AnimatorListener {
    final PubWelfareActionNewActivity activity;
    final LottieAnimationView view;

    LottieStepAnimatorListener(PubWelfareActionNewActivity activity, LottieAnimationView view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // Only step 1 triggers the switch, so later ends change nothing. The counter is
        // incremented before the asset paths are built, so both the images and data.json come from
        // pubwelfareaction/step_2.
        if (this.activity.guideStep == 1) {
            this.activity.guideStep++;
            this.activity.updateGuideWording();
            this.view.setImageAssetsFolder("pubwelfareaction/step_" + this.activity.guideStep + "/images");
            this.view.setProgress(0.0F);
            // A repeat count of -1 makes Lottie loop step 2 indefinitely, and mode 1 restarts it
            // from the beginning each time.
            this.view.setRepeatCount(-1);
            this.view.setRepeatMode(1);
            this.view.setAnimation("pubwelfareaction/step_" + this.activity.guideStep + "/data.json");
            this.view.playAnimation();
        }
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
