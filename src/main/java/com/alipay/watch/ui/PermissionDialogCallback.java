/*
 * Reacts to the permission dialog's two buttons: each one dismisses the dialog, logs its own event
 * and continues into the main flow.
 */
package com.alipay.watch.ui;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.ui.widget.PermissionDialog;

class PermissionDialogCallback implements com.alipay.watch.ui.widget.PermissionDialogCallback {

    final MainActivity activity;
    PermissionDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PermissionDialog dialog) {
        dialog.dismiss();
        activity.logEvent(LogConfigProvider.joinKey("Main", "Main", "SystemPermissionDialog", "Reject"));
        // Only the confirm button writes this flag to the data cache file; cancel leaves stored
        // preferences unchanged.
        SharedPrefsUtils.putBoolean("data_cache_file", "reject_permission_clicked", true);
        activity.startMainFlow();
    }

    @Override
    public void onCancel(PermissionDialog dialog) {
        dialog.dismiss();
        activity.logEvent(LogConfigProvider.joinKey("Main", "Main", "SystemPermissionDialog", "Allow"));
        activity.startMainFlow();
    }
}
