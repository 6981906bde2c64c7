/*
 * Click handler that finishes the NFC payment error activity, with the same effect as
 * NFCPayErrorBackListener, so either control closes the screen.
 */
package com.alipay.watch.ui;

import android.view.View;

class NFCPayErrorCloseListener implements View.OnClickListener {

    final NFCPayErrorActivity activity;

    NFCPayErrorCloseListener(NFCPayErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
