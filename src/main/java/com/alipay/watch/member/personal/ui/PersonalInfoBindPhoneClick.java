/*
 * Records the bind-phone click event and then starts PersonalInfoActivity's bindPhoneNumber flow,
 * the same steps that BindPhoneNumAltClick performs.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class PersonalInfoBindPhoneClick implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoBindPhoneClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logEvent("PersonalCenter_UserInfo_BindPhoneNum_Clk");
        this.activity.bindPhoneNumber();
    }
}
