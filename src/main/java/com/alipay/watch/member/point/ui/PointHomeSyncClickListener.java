/*
 * Runs the same two steps as PointHomeSignClickListener, opening the achievement page and then
 * hiding the tips, but without any repeat throttle.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

class PointHomeSyncClickListener implements View.OnClickListener {
    final PointHomeActivity activity;

    PointHomeSyncClickListener(PointHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().goAchievementPage();
        activity.hideAchievementTips();
    }
}
