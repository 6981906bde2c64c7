/*
 * Sizes and places the parts of the chicken layout, then starts its action animation. It is a
 * Runnable, so the caller chooses when it runs. The animation view is shown first, and the
 * container gets the enum's width and height. The head icon is pinned by layoutType before the new
 * params are applied.
 */
package com.alipay.watch.manor.widget;

import android.widget.RelativeLayout;

import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.manor.model.ChickenLayoutEnum;
import com.alipay.watch.manor.model.LayoutSizeEnum;

class ChickenLayoutUpdater implements Runnable {
    final ChickenLayout layout;
    final LayoutSizeEnum sizeEnum;

    ChickenLayoutUpdater(ChickenLayout layout, LayoutSizeEnum sizeEnum) {
        this.layout = layout;
        this.sizeEnum = sizeEnum;
    }

    @Override
    public void run() {
        this.layout.animationView.setVisibility(0);
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams)this.layout.container.getLayoutParams();
        RelativeLayout.LayoutParams animationParams = (RelativeLayout.LayoutParams)this.layout.animationView.getLayoutParams();
        RelativeLayout.LayoutParams headIconParams = (RelativeLayout.LayoutParams)this.layout.headIcon.getLayoutParams();
        // Both container dimensions come from the size enum, passed through
        // AutoPxHelper.scaleIfResized with the animation view as the reference.
        containerParams.height = AutoPxHelper.scaleIfResized(this.layout.animationView, this.sizeEnum.getHeight());
        containerParams.width = AutoPxHelper.scaleIfResized(this.layout.animationView, this.sizeEnum.getWidth());
        // RelativeLayout rule 13 is CENTER_IN_PARENT and rule 10 is ALIGN_PARENT_TOP, so the
        // animation is centered and pinned to the top.
        animationParams.addRule(13);
        animationParams.addRule(10);
        headIconParams.addRule(10);
        // LEFT pins the head icon to the parent's start edge (rule 20) and RIGHT pins it to the
        // end edge (rule 21). Any other type hides the icon with GONE.
        if(this.layout.layoutType == ChickenLayoutEnum.LEFT) {
            headIconParams.addRule(10);
            headIconParams.addRule(20);
            this.layout.headIcon.setVisibility(0);
        }
        else if(this.layout.layoutType == ChickenLayoutEnum.RIGHT) {
            headIconParams.addRule(21);
            headIconParams.addRule(10);
            this.layout.headIcon.setVisibility(0);
        }
        else {
            this.layout.headIcon.setVisibility(8);
        }

        // The edited params are set back before the animation plays, so it starts with the new
        // rules.
        this.layout.animationView.setLayoutParams(animationParams);
        this.layout.headIcon.setLayoutParams(headIconParams);
        this.layout.playActionAnimation();
    }
}
