/*
 * Permission dialog callback for the bound main activity: cancelling opens the scan app through
 * owner, while confirming does nothing here.
 */
package com.alipay.watch.ui;

import com.alipay.watch.ui.widget.PermissionDialog;
import com.alipay.watch.ui.widget.PermissionDialogCallback;

class WidgetDismissListener implements PermissionDialogCallback {

    final BaseBoundMainActivity owner;

    WidgetDismissListener(BaseBoundMainActivity activity) {
        owner = activity;
    }

    @Override
    public void onConfirm(PermissionDialog permissionDialog) {
    }

    @Override
    public void onCancel(PermissionDialog permissionDialog) {
        owner.openScanApp();
    }
}
