package com.alipay.watch.member.personal.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the one-shot pre-success animation ends, it gives way to the finish step.
 */
class PreSuccessAnimatorListener extends AnimatorListenerAdapter {
    final MagicHeadActivity activity;

    PreSuccessAnimatorListener(MagicHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.hidePreSuccess();
        activity.showFinish();
    }
}
