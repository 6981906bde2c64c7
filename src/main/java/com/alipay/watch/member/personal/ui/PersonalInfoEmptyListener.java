/*
 * PermissionDialogListener for PersonalInfoActivity whose back and next callbacks both do nothing.
 * Because of that, neither dialog button triggers any action from this class, whichever one the
 * user presses.
 */
package com.alipay.watch.member.personal.ui;

import com.alipay.watch.common.ui.widget.PermissionDialog;
import com.alipay.watch.common.ui.widget.PermissionDialogListener;

class PersonalInfoEmptyListener implements PermissionDialogListener {
    final PersonalInfoActivity activity;

    PersonalInfoEmptyListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack(PermissionDialog permissionDialog) {
    }

    @Override
    public void onClickNext(PermissionDialog permissionDialog) {
    }
}
