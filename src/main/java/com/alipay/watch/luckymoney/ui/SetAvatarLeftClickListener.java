/*
 * Click handler for the left set-avatar button in the paired avatar-and-share row. It works like
 * SetAvatarClickListener, calling setAvatar unless ThrottleUtil.isRapidRepeat(1500L) flags a rapid
 * repeat.
 */
package com.alipay.watch.luckymoney.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class SetAvatarLeftClickListener implements View.OnClickListener {
    final LuckyMonkeyGiftActivity activity;

    SetAvatarLeftClickListener(LuckyMonkeyGiftActivity luckyMonkeyGiftActivity) {
        this.activity = luckyMonkeyGiftActivity;
    }

    @Override
    public void onClick(View view) {
        if (ThrottleUtil.isRapidRepeat(1500L)) {
            return;
        }
        activity.setAvatar();
    }
}
