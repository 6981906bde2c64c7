/*
 * Runnable bound to a barcode fragment whose run does nothing; BarcodeFragment keeps one in a
 * private field.
 */
package com.alipay.watch.ui.payment.fragment;

class BarcodeNoopTask implements Runnable {
    final BarcodeFragment fragment;

    BarcodeNoopTask(BarcodeFragment barcodeFragment) {
        this.fragment = barcodeFragment;
    }

    @Override
    public void run() {
        // do nothing...
    }
}
