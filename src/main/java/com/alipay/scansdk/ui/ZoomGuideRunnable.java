/*
 * Delayed task posted by startScanning that shows the zoom guide and sets zoomGuideShown, unless a
 * zoom change has already set zoomAdjusting; any throwable, such as one from a missing topView, is
 * logged instead of propagating.
 */
package com.alipay.scansdk.ui;

import com.alipay.watch.log.WatchLogger;

class ZoomGuideRunnable implements Runnable {
    final ToolsCaptureActivity activity;

    ZoomGuideRunnable(ToolsCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (!this.activity.zoomAdjusting) {
                this.activity.zoomGuideShown = true;
                this.activity.topView.showZoomGuide();
            }
        } catch (Throwable e) {
            String error = "mShowZoomGuideRunnable";
           WatchLogger.errorWithTagAndThrowable("ToolsCaptureActivity",error, e);
        }
    }
}
