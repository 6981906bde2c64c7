/*
 * When a dialog is cancelled, dismisses the loadingDialog of the activity reached through the
 * PayQueryCallback given at construction.
 */
package com.alipay.watch.ui;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final PayQueryCallback host;

    DialogCancelListener(PayQueryCallback payQueryCallback) {
        this.host = payQueryCallback;
    }

    public void onCancel(DialogInterface dialogInterface) {
        this.host.activity.loadingDialog.dismiss();
    }
}
