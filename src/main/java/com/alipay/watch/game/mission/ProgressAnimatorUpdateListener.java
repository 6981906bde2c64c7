/*
 * Copies each animated integer from a ValueAnimator into a ProgressBar, so the bar follows the
 * animation frame by frame; ButtonAnimationListener uses it to refill a scene bar over 500 ms.
 */
package com.alipay.watch.game.mission;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ButtonAnimationListener owner;
    final ProgressBar progressBar;

    ProgressAnimatorUpdateListener(ButtonAnimationListener owner, ProgressBar progressBar) {
        this.owner = owner;
        this.progressBar = progressBar;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        progressBar.setProgress((Integer)animation.getAnimatedValue());
    }
}
