/*
 * Provides a Runnable whose run method performs no work.
 */
package com.alipay.mobile.bqcscanservice.preview;

class PreviewRunnable implements Runnable {

    public void run() {
    }
}
