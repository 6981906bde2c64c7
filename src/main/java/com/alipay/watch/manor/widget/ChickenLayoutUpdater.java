/*
 * Re-lays out a ChickenLayout for a given LayoutSizeEnum and then starts its action animation. It
 * makes the animation view visible and sizes the container from the enum. It anchors the animation
 * view and the head icon inside their parent and places the head icon by the layout's type. Only
 * after the new parameters are applied does it call playActionAnimation.
 */
package com.alipay.watch.manor.widget;

import android.view.View;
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
        this.layout.animationView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams)this.layout.container.getLayoutParams();
        RelativeLayout.LayoutParams animationParams = (RelativeLayout.LayoutParams)this.layout.animationView.getLayoutParams();
        RelativeLayout.LayoutParams headIconParams = (RelativeLayout.LayoutParams)this.layout.headIcon.getLayoutParams();
        // Both dimensions go through AutoPxHelper.scaleIfResized, with animationView as the
        // reference view for the enum's raw height and width.
        containerParams.height = AutoPxHelper.scaleIfResized(this.layout.animationView, this.sizeEnum.getHeight());
        containerParams.width = AutoPxHelper.scaleIfResized(this.layout.animationView, this.sizeEnum.getWidth());
        animationParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        animationParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The top rule is added for every type, so repeating it in the LEFT branch changes
        // nothing.
        headIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // START and END follow the layout direction, so with right-to-left text a LEFT icon sits
        // at the right edge.
        if(this.layout.layoutType == ChickenLayoutEnum.LEFT) {
            headIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            headIconParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.layout.headIcon.setVisibility(View.VISIBLE);
        }
        else if(this.layout.layoutType == ChickenLayoutEnum.RIGHT) {
            headIconParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            headIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            this.layout.headIcon.setVisibility(View.VISIBLE);
        }
        else {
            // Any other type, null included, removes the head icon with GONE, so it takes no
            // space.
            this.layout.headIcon.setVisibility(View.GONE);
        }

        // setLayoutParams requests a new layout pass, so the rules added above take effect.
        this.layout.animationView.setLayoutParams(animationParams);
        this.layout.headIcon.setLayoutParams(headIconParams);
        this.layout.playActionAnimation();
    }
}
