/*
 * Handles the local-photo avatar option on HeadPortraitActivity by logging the click and then
 * calling the activity's openPhotoSelector.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class LocalAvatarClickListener implements View.OnClickListener {
    final HeadPortraitActivity activity;

    LocalAvatarClickListener(HeadPortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.logEvent("PersonalCenter_Avatar_Local_Clk");
        this.activity.openPhotoSelector();
    }
}
