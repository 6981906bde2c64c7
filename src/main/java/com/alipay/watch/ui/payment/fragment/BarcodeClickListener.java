/*
 * Tap handler for the barcode image: it drops any pending refresh and queues one to run at once on
 * the fragment's handler, so only one copy is pending.
 */
package com.alipay.watch.ui.payment.fragment;

import android.view.View;

class BarcodeClickListener implements View.OnClickListener {
    final BarcodeFragment fragment;

    BarcodeClickListener(BarcodeFragment barcodeFragment) {
        this.fragment = barcodeFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handler.removeCallbacks(fragment.refreshTask);
        fragment.handler.post(fragment.refreshTask);
    }
}
