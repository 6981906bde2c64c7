/*
 * Click handler for the unlocked achievement's action button: it asks the host activity's
 * presenter to findApp with the fragment's achievement id.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

import com.alipay.watch.point.presenter.PointAchievementPresenter;

class AchievementSetClickListener implements View.OnClickListener {
    final AchievementFragment fragment;

    AchievementSetClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when the fragment is detached or hosted by another activity type.
        if (fragment.getActivity() instanceof PointAchievementActivity) {
            PointAchievementPresenter presenter = ((PointAchievementActivity) fragment.getActivity()).getPresenter();
            presenter.findApp(fragment.achievement.achievementId);
        }
    }
}
