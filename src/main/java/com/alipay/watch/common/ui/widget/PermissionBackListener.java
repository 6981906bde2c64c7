/*
 * Back-button handler for PermissionDialog: it dismisses the dialog, then reports onClickBack with
 * the dialog's self reference, which is the dialog itself.
 */
package com.alipay.watch.common.ui.widget;

import android.view.View;

class PermissionBackListener implements View.OnClickListener {
    final PermissionDialog dialog;
    final PermissionDialogListener listener;

    PermissionBackListener(PermissionDialog dialog, PermissionDialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onClickBack(dialog.self);
    }
}
