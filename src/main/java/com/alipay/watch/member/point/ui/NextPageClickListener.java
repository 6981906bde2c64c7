/*
 * Moves the achievement pager one page forward through selectPage.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final PointAchievementActivity activity;

    NextPageClickListener(PointAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing on the last page; with zero pages the bound is -1, so it never fires.
        if (activity.currentIndex < activity.pagerAdapter.getCount() - 1) {
            activity.selectPage(activity.currentIndex + 1);
        }
    }
}
