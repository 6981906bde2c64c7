/*
 * Runnable whose run does nothing; it only keeps a reference to its owner.
 */
package com.alipay.scansdk.ui;

class NoOpRunnable implements Runnable {
    final CameraCallbackHolder owner;

    NoOpRunnable(CameraCallbackHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
