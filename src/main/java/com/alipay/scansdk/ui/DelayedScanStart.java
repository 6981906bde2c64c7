/*
 * Runnable that stores its timestamp as the activity's currentScanTime, marks the camera ready and
 * then calls restartScan, which does nothing until cameraReady is true.
 */
package com.alipay.scansdk.ui;

class DelayedScanStart implements Runnable {
    final CameraCallbackHolder owner;
    final long timestamp;

    DelayedScanStart(CameraCallbackHolder owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        this.owner.activity.currentScanTime = timestamp;
        this.owner.activity.cameraReady = true;
        this.owner.activity.restartScan();
    }
}
