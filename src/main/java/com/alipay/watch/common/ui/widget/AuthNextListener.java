/*
 * Confirm-button handler for AuthDialog: it dismisses the dialog, then calls the callback's
 * onConfirm, so dismissal always comes before the callback runs.
 */
package com.alipay.watch.common.ui.widget;

import android.view.View;

class AuthNextListener implements View.OnClickListener {
    final AuthDialog dialog;
    final AuthDialog.AuthDialogCallback callback;

    AuthNextListener(AuthDialog dialog, AuthDialog.AuthDialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onConfirm();
    }
}
