/*
 * Shows a view when its animation starts. When the animation hides the view, it removes the view
 * from layout at the end, then notifies an optional callback. For alpha hides, it restores the
 * saved starting alpha, so a later show begins from the original opacity and not from the faded
 * value.
 */
package com.alipay.watch.ui.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AnimEndListener extends AnimatorListenerAdapter {
    final QinziReceiveQrCodeActivity activity;
    final QinziReceiveQrCodeActivity.AnimType animType;
    final QinziReceiveQrCodeActivity.AnimEndCallback callback;
    final float startAlpha;
    final View view;
    /**
     * False means the animation hides the view, so onAnimationEnd sets it GONE.
     */
    final boolean visible;

    AnimEndListener(QinziReceiveQrCodeActivity activity, View view, boolean visible, QinziReceiveQrCodeActivity.AnimType animType, float startAlpha, QinziReceiveQrCodeActivity.AnimEndCallback callback) {
        this.activity = activity;
        this.view = view;
        this.visible = visible;
        this.animType = animType;
        this.startAlpha = startAlpha;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!this.visible) {
            this.view.setVisibility(View.GONE);
            if (this.animType == QinziReceiveQrCodeActivity.AnimType.Alpha) {
                this.view.setAlpha(this.startAlpha);
            }
        }
        if (this.callback != null) {
            this.callback.onAnimEnd();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Set before the animation runs, so a view that was GONE is visible while the animation
        // plays.
        this.view.setVisibility(View.VISIBLE);
        super.onAnimationStart(animation);
    }
}
