/*
 * Click handler holding a position and key fixed at construction, which it passes to
 * LuckyMoneyHomeActivity.openHomeItem. Clicks that ThrottleUtil.isRapidRepeat(2000L) flags as
 * rapid repeats are dropped.
 */
package com.alipay.watch.luckymoney.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class HomeClickListener implements View.OnClickListener {
    final LuckyMoneyHomeActivity activity;
    final int position;
    final String key;

    HomeClickListener(LuckyMoneyHomeActivity luckyMoneyHomeActivity, int position, String key) {
        this.activity = luckyMoneyHomeActivity;
        this.position = position;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        if (ThrottleUtil.isRapidRepeat(2000L)) {
            return;
        }
        activity.openHomeItem(position, key);
    }
}
