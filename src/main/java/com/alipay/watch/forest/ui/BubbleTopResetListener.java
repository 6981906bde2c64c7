/*
 * Puts an energy bubble's top back to a fixed value when its animator ends or is cancelled, so an
 * interrupted animation never leaves the view shifted. Both callbacks do the same reset.
 */
package com.alipay.watch.forest.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BubbleTopResetListener extends AnimatorListenerAdapter {
    final int top;
    final ForestTreePage.EnergyBubbleView bubble;

    BubbleTopResetListener(ForestTreePage.EnergyBubbleView bubble, int top) {
        this.bubble = bubble;
        this.top = top;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        this.bubble.setTop(this.top);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.bubble.setTop(this.top);
    }
}
