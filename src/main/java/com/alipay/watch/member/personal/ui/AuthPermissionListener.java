/*
 * Dialog callback for PersonalInfoActivity. Confirming stores a phone-auth flag in shared
 * preferences and then asks the activity to check permission. Cancelling does nothing.
 */
package com.alipay.watch.member.personal.ui;

import com.alipay.watch.common.ui.widget.AuthDialog;
import com.alipay.watch.common.utils.SharedPrefsUtils;

class AuthPermissionListener implements AuthDialog.AuthDialogCallback {
    final PersonalInfoActivity activity;

    AuthPermissionListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        SharedPrefsUtils.putBoolean("auth_data_file", "key_phone_auth", true);
        this.activity.checkPermission();
    }
}
