/*
 * Links the wave animator to the view: each frame copies the animated value into offsetX and
 * invalidates, so onDraw redraws the path at the new offset.
 */
package com.alipay.watch.pubwelfare.ui.widget;

import android.animation.ValueAnimator;

class WaveAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PubWelfareWaveView waveView;

    WaveAnimatorListener(PubWelfareWaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because the animator comes from ValueAnimator.ofInt, which yields Integer
        // values.
        waveView.offsetX = (int) animation.getAnimatedValue();
        waveView.invalidate();
    }
}
