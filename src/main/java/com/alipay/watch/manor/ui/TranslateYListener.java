/*
 * Keeps the egg animation view visible only while its vertical drop runs. When the animator ends
 * or is cancelled, the view is made INVISIBLE, so it keeps its layout space.
 */
package com.alipay.watch.manor.ui;

import android.animation.Animator;
import android.view.View;

class TranslateYListener implements Animator.AnimatorListener {
    final TranslateYRunnable owner;

    TranslateYListener(TranslateYRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.activity.eggAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Animator.cancel also calls onAnimationEnd, so after a cancel both callbacks hide the
        // view.
        this.owner.activity.eggAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.owner.activity.eggAnimationView.setVisibility(View.VISIBLE);
    }
}
