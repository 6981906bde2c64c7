/*
 * Tap handler for the QR code image: it drops any pending refresh and queues one to run at once on
 * the fragment's handler, so only one copy is pending.
 */
package com.alipay.watch.ui.payment.fragment;

import android.view.View;

class QrcodeClickListener implements View.OnClickListener {
    final QrcodeFragment fragment;

    QrcodeClickListener(QrcodeFragment barcodeFragment) {
        this.fragment = barcodeFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handler.removeCallbacks(fragment.refreshTask);
        fragment.handler.post(fragment.refreshTask);
    }
}
