/*
 * Opens the achievement page, then hides the achievement tips.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class PointHomeSignClickListener implements View.OnClickListener {
    final PointHomeActivity activity;

    PointHomeSignClickListener(PointHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap repeated within the 2000 window returns here, before either step runs.
        if (ThrottleUtil.isRapidRepeat(2000)) {
            return;
        }
        activity.getPresenter().goAchievementPage();
        activity.hideAchievementTips();
    }
}
