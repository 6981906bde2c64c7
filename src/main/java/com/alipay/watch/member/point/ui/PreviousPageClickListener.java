/*
 * Moves the achievement pager back one page through selectPage; a click on the first page, index
 * 0, does nothing.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {
    final PointAchievementActivity activity;

    PreviousPageClickListener(PointAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentIndex > 0) {
            activity.selectPage(activity.currentIndex - 1);
        }
    }
}
