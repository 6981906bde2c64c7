/*
 * Applies a ValueAnimator's Float value to one property of a view on each frame, chosen by
 * animType: layout height in pixels, uniform X and Y scale, or alpha.
 */
package com.alipay.watch.ui.payment;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class AnimTypeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final QinziReceiveQrCodeActivity activity;
    final QinziReceiveQrCodeActivity.AnimType animType;
    final ViewGroup.LayoutParams params;
    final View view;

    AnimTypeUpdateListener(QinziReceiveQrCodeActivity activity, QinziReceiveQrCodeActivity.AnimType animType, ViewGroup.LayoutParams layoutParams, View view) {
        this.activity = activity;
        this.animType = animType;
        this.params = layoutParams;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, or the casts below throw ClassCastException.
        switch (this.animType) {
            case Height:
                // Height truncates toward zero, so 120.7 becomes 120. The LayoutParams object is
                // written back and a layout pass is requested so the new height takes effect.
                this.params.height = ((Float) animation.getAnimatedValue()).intValue();
                this.view.setLayoutParams(this.params);
                this.view.requestLayout();
                return;
            case Scale:
                this.view.setScaleX(((Float) animation.getAnimatedValue()).floatValue());
                this.view.setScaleY(((Float) animation.getAnimatedValue()).floatValue());
                return;
            case Alpha:
                this.view.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                return;
            // Any other AnimType leaves the view unchanged.
            default:
                return;
        }
    }
}
