/*
 * Click handler for the share button in LuckyMonkeyGiftActivity's paired row. It calls
 * shareGiftImage unless ThrottleUtil.isRapidRepeat(1500L) reports a rapid repeat.
 */
package com.alipay.watch.luckymoney.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class ShareClickListener implements View.OnClickListener {
    final LuckyMonkeyGiftActivity activity;

    ShareClickListener(LuckyMonkeyGiftActivity luckyMonkeyGiftActivity) {
        this.activity = luckyMonkeyGiftActivity;
    }

    @Override
    public void onClick(View view) {
        if (ThrottleUtil.isRapidRepeat(1500L)) {
            return;
        }
        activity.shareGiftImage();
    }
}
