/*
 * Forwards a fragment's vertical scroll changes, together with the fragment itself, to
 * PointAchievementActivity.onScrollYChange.
 */
package com.alipay.watch.member.point.ui;

import androidx.core.widget.NestedScrollView;

class AchievementScrollListener implements NestedScrollView.OnScrollChangeListener {
    final AchievementFragment fragment;

    AchievementScrollListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Nothing is sent while the fragment is detached or hosted by another activity type, and
        // the horizontal values are dropped.
        if (fragment.getActivity() instanceof PointAchievementActivity) {
            ((PointAchievementActivity) fragment.getActivity()).onScrollYChange(fragment, scrollY, oldScrollY);
        }
    }
}
