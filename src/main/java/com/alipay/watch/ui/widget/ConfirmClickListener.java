/*
 * Handler for the dialog's next button: it dismisses the dialog, calls the callback's onCancel,
 * then sets the permission's permanent_file flag to false, so WatchConfig.isFlagEnabled returns
 * false for that code afterwards.
 */
package com.alipay.watch.ui.widget;

import android.view.View;

import com.alipay.watch.binding.WatchConfig;

class ConfirmClickListener implements View.OnClickListener {

    final PermissionDialog dialog;

    final PermissionDialogCallback callback;

    final String permissionCode;

    ConfirmClickListener(PermissionDialog dialog, PermissionDialogCallback callback,
            String permissionCode) {
        this.dialog = dialog;
        this.callback = callback;
        this.permissionCode = permissionCode;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onCancel(dialog.dialog);

        //清除权限配置永久缓存
        WatchConfig.getInstance().clearPermanentFlag(permissionCode);
    }
}
