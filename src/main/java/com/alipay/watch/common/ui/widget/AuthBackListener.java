/*
 * Back-button handler for AuthDialog: it dismisses the dialog first, then reports the refusal
 * through the callback's onCancel.
 */
package com.alipay.watch.common.ui.widget;

import android.view.View;

class AuthBackListener implements View.OnClickListener {
    final AuthDialog dialog;
    final AuthDialog.AuthDialogCallback callback;

    AuthBackListener(AuthDialog dialog, AuthDialog.AuthDialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onCancel();
    }
}
