/*
 * Runnable posted by PubWelfareProgressView that sets the wave view's height in proportion to
 * progress, reaching the package-private waveView field.
 */
package com.alipay.watch.pubwelfare.ui.widget;

import android.view.ViewGroup;

import com.alipay.watch.common.ui.auto.AutoPxScale;

class ProgressHeightUpdater implements Runnable {
    final PubWelfareProgressView progressView;
    final float progress;

    ProgressHeightUpdater(PubWelfareProgressView progressView, float progress) {
        this.progressView = progressView;
        this.progress = progress;
    }

    @Override
    public void run() {
        int maxHeight = 170;
        // Height is a share of 170 design units scaled by AutoPxScale, for example 0.5 gives 85;
        // progress is not capped here as the percent text is.
        int height = (int) (maxHeight * this.progress);

        ViewGroup.LayoutParams lp = progressView.waveView.getLayoutParams();
        lp.height = AutoPxScale.scale(height);
        progressView.waveView.setLayoutParams(lp);
    }
}
