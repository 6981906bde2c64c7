/*
 * Tap handler that starts PersonalInfoActivity's phone modification flow directly, without logging
 * any click event.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class PhoneModifyClick implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PhoneModifyClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.launchPhoneModify();
    }
}
