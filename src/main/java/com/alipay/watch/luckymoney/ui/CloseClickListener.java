/*
 * Click handler on LuckyMonkeyGiftActivity's title view that finishes the activity. Clicks that
 * ThrottleUtil.isRapidRepeat(1500L) flags as rapid repeats are ignored.
 */
package com.alipay.watch.luckymoney.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class CloseClickListener implements View.OnClickListener {
    final LuckyMonkeyGiftActivity activity;

    CloseClickListener(LuckyMonkeyGiftActivity luckyMonkeyGiftActivity) {
        this.activity = luckyMonkeyGiftActivity;
    }

    @Override
    public void onClick(View view) {
        if (ThrottleUtil.isRapidRepeat(1500L)) {
            return;
        }
        activity.finish();
    }
}
