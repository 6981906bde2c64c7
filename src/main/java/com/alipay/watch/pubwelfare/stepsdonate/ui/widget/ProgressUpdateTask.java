/*
 * Shows a steps-progress fraction by resizing a bar. The foreground bar and its triangle marker
 * are made visible, and the bar's width is set to the fraction times a scaled track width.
 */
package com.alipay.watch.pubwelfare.stepsdonate.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.watch.common.ui.auto.AutoPxScale;

/**
 * Runnable posted by StepsProgressBar.setProgress. It reaches the package-private fgView and
 * fgTriangleView fields directly, so it must stay in the same package as the bar.
 */
class ProgressUpdateTask implements Runnable {
    private final StepsProgressBar bar;
    private final float progress;

    ProgressUpdateTask(StepsProgressBar bar, float progress){
        this.bar = bar;
        this.progress = progress;
    }
    @Override
    public void run() {
        // Both foreground views are made visible on every run, so even a progress of 0 shows the
        // triangle marker.
        bar.fgView.setVisibility(View.VISIBLE);
        bar.fgTriangleView.setVisibility(View.VISIBLE);


        // The full track width is 327 units passed through AutoPxScale, so a progress of 1.0 fills
        // it exactly.
        int viewWidth  = AutoPxScale.scale(327);

        // Width grows linearly with progress, for example 0.5 gives half the scaled width. The
        // cast below truncates any fraction of a pixel.
        float width = progress * viewWidth;
        ViewGroup.LayoutParams params = bar.fgView.getLayoutParams();
        params.width = (int)width;
        bar.fgView.setLayoutParams(params);
    }
}
