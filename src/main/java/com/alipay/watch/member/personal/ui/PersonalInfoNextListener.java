/*
 * PermissionDialogListener that starts the bind-phone screen through
 * PersonalInfoActivity.startBindPhoneActivity when the dialog's next button is pressed. Pressing
 * the back button leaves everything as it was.
 */
package com.alipay.watch.member.personal.ui;

import com.alipay.watch.common.ui.widget.PermissionDialog;
import com.alipay.watch.common.ui.widget.PermissionDialogListener;

class PersonalInfoNextListener implements PermissionDialogListener {
    final PersonalInfoActivity activity;

    PersonalInfoNextListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack(PermissionDialog permissionDialog) {
    }

    @Override
    public void onClickNext(PermissionDialog permissionDialog) {
        this.activity.startBindPhoneActivity();
    }
}
