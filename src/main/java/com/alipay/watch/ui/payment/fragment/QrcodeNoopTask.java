/*
 * Runnable bound to a QR code fragment whose run does nothing.
 */
package com.alipay.watch.ui.payment.fragment;

class QrcodeNoopTask implements Runnable {
    final QrcodeFragment fragment;

    QrcodeNoopTask(QrcodeFragment barcodeFragment) {
        this.fragment = barcodeFragment;
    }

    @Override
    public void run() {
        // do nothing...
    }
}
