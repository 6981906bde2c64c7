/*
 * Connects the PermissionDialog shown by QuizHomeActivity back to that activity: onCancel calls
 * its goScan, and onConfirm does nothing.
 */
package com.alipay.watch.quiz;

import com.alipay.watch.ui.widget.PermissionDialog;
import com.alipay.watch.ui.widget.PermissionDialogCallback;

class QuizHomeDialogListener implements PermissionDialogCallback {

    final QuizHomeActivity activity;

    QuizHomeDialogListener(QuizHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PermissionDialog dialog) {

    }

    @Override
    public void onCancel(PermissionDialog dialog) {
        activity.goScan();
    }
}
