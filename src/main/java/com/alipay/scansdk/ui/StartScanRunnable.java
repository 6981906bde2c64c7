/*
 * Runnable that calls the owning activity's startScanning, which measures the preview view and
 * sets the scan region.
 */
package com.alipay.scansdk.ui;

class StartScanRunnable implements Runnable {
    final CameraCallbackHolder owner;

    StartScanRunnable(CameraCallbackHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.startScanning();
    }
}
