/*
 * Receives PermissionDialog button clicks after the dialog is dismissed.
 */
package com.alipay.watch.common.ui.widget;

public interface PermissionDialogListener {
    void onClickNext(PermissionDialog permissionDialog);

    void onClickBack(PermissionDialog permissionDialog);
}
