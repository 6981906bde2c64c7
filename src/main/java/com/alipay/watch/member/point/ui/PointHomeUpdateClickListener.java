/*
 * Click handler whose only effect is to hide the achievement tips on the home activity.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

class PointHomeUpdateClickListener implements View.OnClickListener {
    final PointHomeActivity activity;

    PointHomeUpdateClickListener(PointHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideAchievementTips();
    }
}
