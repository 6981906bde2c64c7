/*
 * Click listener for the success screen's confirm button; it finishes the NFCPaySuccessActivity it
 * was built with.
 */
package com.alipay.watch.ui;

import android.view.View;

class PaySuccessCloseListener implements View.OnClickListener{
    final NFCPaySuccessActivity activity;

    PaySuccessCloseListener(NFCPaySuccessActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
