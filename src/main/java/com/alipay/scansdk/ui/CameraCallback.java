package com.alipay.scansdk.ui;

import com.alipay.mobile.bqcscanservice.FrameProcessor;

/** Counts the preview frames looked at since the scan started. */
class CameraCallback implements FrameProcessor.Callback {
    final ToolsCaptureActivity activity;
    int frames;

    CameraCallback(ToolsCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrame(boolean found) {
        frames++;
    }
}
