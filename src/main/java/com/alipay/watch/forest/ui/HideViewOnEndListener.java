package com.alipay.watch.forest.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the collected-energy label when its animation ends; GONE frees its layout space.
 */
class HideViewOnEndListener extends AnimatorListenerAdapter {
    final ForestTreePage page;

    HideViewOnEndListener(ForestTreePage page) {
        this.page = page;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.page.collectedEnergyView.setVisibility(View.GONE);
    }
}
