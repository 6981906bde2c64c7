/*
 * Handler for the dialog's back button: it dismisses the dialog, then reports to the callback's
 * onConfirm with the dialog's self-reference.
 */
package com.alipay.watch.ui.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final PermissionDialog dialog;

    final PermissionDialogCallback callback;

    CancelClickListener(PermissionDialog dialog, PermissionDialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onConfirm(dialog.dialog);
    }
}
