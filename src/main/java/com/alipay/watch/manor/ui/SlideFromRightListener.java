/*
 * Shows the right splash cloud for as long as its slide set plays. When the set ends, the cloud is
 * made INVISIBLE, so it keeps its layout space.
 */
package com.alipay.watch.manor.ui;

import android.view.View;
import android.view.animation.Animation;

class SlideFromRightListener implements Animation.AnimationListener {
    final SlideFromRightRunnable owner;

    SlideFromRightListener(SlideFromRightRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.activity.splashCloudRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.owner.activity.splashCloudRight.setVisibility(View.VISIBLE);
    }
}
