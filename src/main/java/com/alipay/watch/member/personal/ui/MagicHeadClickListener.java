package com.alipay.watch.member.personal.ui;

import android.content.Intent;
import android.view.View;

class MagicHeadClickListener implements View.OnClickListener {
    final HeadPortraitActivity activity;

    MagicHeadClickListener(HeadPortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.logEvent("PersonalCenter_Avatar_Magic_Clk");
        // 9528 is the request code MagicHeadActivity's results are matched against.
        this.activity.startActivityForResult(new Intent(this.activity, MagicHeadActivity.class), 9528);
    }
}
