/*
 * Click handler that finishes the NFC payment error activity; NFCPayErrorCloseListener does the
 * same, so either control simply leaves the screen.
 */
package com.alipay.watch.ui;

import android.view.View;

class NFCPayErrorBackListener implements View.OnClickListener {

    final NFCPayErrorActivity activity;

    NFCPayErrorBackListener(NFCPayErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
