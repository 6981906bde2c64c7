/*
 * Agree-button handler for PermissionDialog: it dismisses the dialog, notifies onClickNext and
 * then sets a permanent CacheManager flag named after the permission.
 */
package com.alipay.watch.common.ui.widget;

import android.view.View;

import com.alipay.watch.common.utils.CacheManager;

class PermissionNextListener implements View.OnClickListener {
    final String eventName;
    final PermissionDialog dialog;
    final PermissionDialogListener listener;

    PermissionNextListener(PermissionDialog dialog, PermissionDialogListener listener, String eventName) {
        this.dialog = dialog;
        this.listener = listener;
        this.eventName = eventName;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onClickNext(dialog.self);
        // This runs only after onClickNext returns, so an exception there means the flag is never
        // recorded.
        CacheManager.getInstance().setPermanentFlag(eventName);
    }
}
