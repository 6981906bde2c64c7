/*
 * Keeps the activity's surfaceHolder in step with the SurfaceView: creation stores the holder and
 * calls restartScan, which on this path needs a non-null holder; destruction clears it so later
 * restarts skip; size changes are ignored.
 */
package com.alipay.scansdk.ui;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
    final ToolsCaptureActivity activity;

    SurfaceCallback(ToolsCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.activity.surfaceHolder = holder;
        this.activity.restartScan();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.activity.surfaceHolder = null;
    }
}
