/*
 * Supplies AchievementFragment pages for the activity's achievement list, reusing fragments cached
 * in activity.fragments.
 */
package com.alipay.watch.member.point.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alipay.payinnovation.core.model.achievement.AchievementModel;

class AchievementPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    final PointAchievementActivity activity;

    AchievementPagerAdapter(PointAchievementActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.achievements.size();
    }

    @Override
    public Fragment getItem(int position) {
        AchievementModel achievement = activity.achievements.get(position);
        // Fragments are keyed by achievementLevel, not position, so two entries with the same
        // level share one fragment. A null entry or null level throws instead of producing a page.
        if (achievement != null && achievement.achievementLevel != null) {
            AchievementFragment fragment = activity.fragments.get(achievement.achievementLevel);
            if (null == fragment) {
                fragment = new AchievementFragment(achievement);
                activity.fragments.put(achievement.achievementLevel, fragment);
            }

            return fragment;
        } else {
            throw new RuntimeException("achievement is null");
        }
    }
}
