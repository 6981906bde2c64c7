/*
 * Click handler for LuckyMonkeyGiftActivity's single set-avatar button. It calls setAvatar unless
 * ThrottleUtil.isRapidRepeat(1500L) flags a rapid repeat.
 */
package com.alipay.watch.luckymoney.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class SetAvatarClickListener implements View.OnClickListener {
    final LuckyMonkeyGiftActivity activity;

    SetAvatarClickListener(LuckyMonkeyGiftActivity luckyMonkeyGiftActivity) {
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
