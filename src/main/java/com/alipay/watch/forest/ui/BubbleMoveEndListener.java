/*
 * When a bubble's move animation ends, places the bubble exactly at the target coordinates,
 * removing any gap left by the last animated frame, then binds it to the next bubble returned by
 * the outer activity's pickNextBubble.
 */
package com.alipay.watch.forest.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alipay.watch.forest.rpc.model.EnergyBubbleDTO;

class BubbleMoveEndListener extends AnimatorListenerAdapter {
    final int targetY;
    final int targetX;
    final ForestHomeActivity.BubbleView bubble;

    BubbleMoveEndListener(ForestHomeActivity.BubbleView bubble, int targetX, int targetY) {
        this.bubble = bubble;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.bubble.setX((float) this.targetX);
        this.bubble.setY((float) this.targetY);
        this.bubble.bind((EnergyBubbleDTO) this.bubble.outer.pickNextBubble());
    }
}
