package com.alipay.scansdk.ui;

import com.alipay.mobile.bqcscanservice.CameraEventListener;

/**
 * Camera events of the capture screen: once open, the scan restarts on the main thread with the
 * open time; once the preview shows, scanning starts.
 */
class CameraCallbackHolder implements CameraEventListener {
    final ToolsCaptureActivity activity;

    CameraCallbackHolder(ToolsCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraOpened(long openTime) {
        activity.runOnUiThread(new DelayedScanStart(this, openTime));
    }

    @Override
    public void onPreviewShown() {
        activity.runOnUiThread(new StartScanRunnable(this));
    }

    @Override
    public void onCameraError(int error) {
        activity.runOnUiThread(new NoOpRunnable(this));
    }
}
