/*
 * Permission-dialog callback for SocialAddByOtherActivity. Cancelling the dialog opens the scanner
 * through the activity; confirming does nothing here.
 */
package com.alipay.watch.social;

import com.alipay.watch.ui.widget.PermissionDialog;
import com.alipay.watch.ui.widget.PermissionDialogCallback;

class DialogListener implements PermissionDialogCallback {
    final SocialAddByOtherActivity activity;

    DialogListener(SocialAddByOtherActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm(PermissionDialog dialog) {

    }

    @Override
    public void onCancel(PermissionDialog dialog) {
        this.activity.openScanner();
    }
}
