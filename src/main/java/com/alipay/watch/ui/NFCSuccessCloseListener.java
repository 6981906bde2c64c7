/*
 * Click handler that closes NFCQuickPaySuccessActivity by finishing it, without setting a result
 * or opening another screen.
 */
package com.alipay.watch.ui;

import android.view.View;

class NFCSuccessCloseListener implements View.OnClickListener {
    final NFCQuickPaySuccessActivity activity;

    NFCSuccessCloseListener(NFCQuickPaySuccessActivity nFCQuickPaySuccessActivity) {
        this.activity = nFCQuickPaySuccessActivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
