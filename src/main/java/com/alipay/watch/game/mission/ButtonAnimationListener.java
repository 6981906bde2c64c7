/*
 * Drives the count badge and scene progress bar while BagRefreshRunnable pulses an item icon. The
 * badge is hidden while the icon scales and shown again at the end if the count is positive. When
 * the count is exactly 1, the bar drops by 100 at the start and is animated back to its earlier
 * value over 500 ms at the end. For example, 350 shows 250 and then climbs back to 350.
 */
package com.alipay.watch.game.mission;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ProgressBar;

import com.alipay.watch.game.map.gadget.GadgetConfig;

class ButtonAnimationListener implements Animation.AnimationListener {
    final BagRefreshRunnable owner;
    final Button button;
    final int count;
    final GadgetConfig gadget;
    final int progress;
    
    ButtonAnimationListener(BagRefreshRunnable owner, Button button,
            int count, GadgetConfig gadget, int progress) {
        this.owner = owner;
        this.button = button;
        this.count = count;
        this.gadget = gadget;
        this.progress = progress;
    }
    
    public void onAnimationStart(Animation animation) {
        button.setVisibility(View.INVISIBLE);
        if (count == 1) {
            ProgressBar progressBar = owner.fragment.progressBars.get(gadget.scene);
            progressBar.setProgress(progress-100);
        }
    }
    public void onAnimationRepeat(Animation animation) {
    }
    public void onAnimationEnd(Animation animation) {
        if (count > 0) {
            button.setVisibility(View.VISIBLE);
        }
        if (count == 1) {
            ProgressBar progressBar = owner.fragment.progressBars.get(gadget.scene);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(progress-100, progress).setDuration(500l);
            valueAnimator
                    .addUpdateListener(new ProgressAnimatorUpdateListener(this, progressBar));
            valueAnimator.start();
        }
    }
}
