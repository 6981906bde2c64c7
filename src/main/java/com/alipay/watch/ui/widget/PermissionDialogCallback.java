/*
 * The back button reports onConfirm and the next button onCancel.
 */
package com.alipay.watch.ui.widget;

@Deprecated
public interface PermissionDialogCallback {
    void onConfirm(PermissionDialog dialog);
    void onCancel(PermissionDialog dialog);
}
