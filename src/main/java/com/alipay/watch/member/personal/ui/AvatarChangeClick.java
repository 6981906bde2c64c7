/*
 * Logs an avatar-change click, then opens HeadPortraitActivity from PersonalInfoActivity with a
 * plain startActivity, so no result comes back to this screen.
 */
package com.alipay.watch.member.personal.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class AvatarChangeClick implements View.OnClickListener {
    final PersonalInfoActivity activity;

    AvatarChangeClick(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logEvent("PersonalCenter_Avatar_Change_Clk");
        Activity activity = this.activity;
        Intent intent = new Intent(activity,HeadPortraitActivity.class);
        activity.startActivity(intent);
    }
}
