/*
 * Runnable that holds a permission dialog's context, listener and four strings until an executor
 * runs it, then builds and shows the dialog in one step.
 */
package com.alipay.watch.binding;

import android.content.Context;

import com.alipay.watch.ui.widget.PermissionDialog;
import com.alipay.watch.ui.widget.PermissionDialogCallback;

/**
 * 显示窗口任务
  */
class ShowConfirmDialogTask implements Runnable {

    final Context context;

    final PermissionDialogCallback listener;

    final String title;

    final String message;

    final String confirmText;

    final String cancelText;

    ShowConfirmDialogTask(RocketCallbackImpl impl, Context context, PermissionDialogCallback listener,String title,
                          String message,
                          String confirmText,
                          String cancelText) {
        this.context = context;

        this.listener = listener;

        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public void run() {
        // Strings pass through unchanged in title, message, confirm text, cancel text order; the
        // listener receives the dialog's button events.
        PermissionDialog dialog = new PermissionDialog(this.context, this.listener,
                this.title,
                this.message,
                this.confirmText,
                this.cancelText);
        dialog.show();
    }
}
