/*
 * Advances the guide animation from its first step to its second when the one-shot first step
 * finishes. It shares state with TryActionActivity through its step field: the listener reads and
 * increments that field, then has the activity refresh its caption before it reloads the view.
 */
package com.alipay.watch.tryout;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

class ActionAnimatorListener implements Animator.AnimatorListener {
    final TryActionActivity activity;
    final LottieAnimationView animationView;

    ActionAnimatorListener(TryActionActivity mActivity, LottieAnimationView lottieAnimationView) {
        this.activity = mActivity;
        this.animationView = lottieAnimationView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only step 1 plays once. Later steps loop until the next press, and the next button
        // raises step before cancelling, so this guard stops any later end callback from advancing
        // the guide again.
        if (activity.step == 1) {
            activity.step++;
            activity.updateWording();
            animationView.setImageAssetsFolder("pubwelfareaction/step_" + activity.step + "/images");
            animationView.setProgress(0.0f);
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.setRepeatMode(LottieDrawable.RESTART);
            animationView.setAnimation("pubwelfareaction/step_" + activity.step + "/data.json");
            animationView.playAnimation();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
