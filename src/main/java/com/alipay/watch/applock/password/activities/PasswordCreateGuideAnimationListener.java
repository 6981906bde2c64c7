/*
 * Animator listener for the creation-guide animation; only the end callback does work, while the
 * start, cancel and repeat callbacks are empty. At the end it stops and clears the Lottie view and
 * then asks the presenter for the second guide page, passing the target app id and slice stored at
 * construction.
 */
package com.alipay.watch.applock.password.activities;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

class PasswordCreateGuideAnimationListener implements Animator.AnimatorListener {
        final PasswordCreateGuideActivity activity;
        final LottieAnimationView animationView;
        final String targetAppId;
        final String goTargetSlice;
        PasswordCreateGuideAnimationListener(PasswordCreateGuideActivity activity, LottieAnimationView animationView, String targetAppId, String goTargetSlice) {
            this.activity = activity;
            this.animationView = animationView;
            this.targetAppId = targetAppId;
            this.goTargetSlice = goTargetSlice;
        }
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Cancelling and clearing the view before navigating means no animation is left
            // running on it once the next page is requested.
            animationView.cancelAnimation();
            animationView.clearAnimation();
            activity.getPresenter().goSecondGuide(targetAppId, goTargetSlice);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
