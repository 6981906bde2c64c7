/*
 * Supplies the project ViewPager with fragments the activity keeps in its tabs list; the count is
 * that list's size, and getItem returns the stored fragment at the position, which must lie
 * between zero and the count minus one.
 */
package com.alipay.watch.forest.ui.project;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class ProjectTabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    final ForestProjectListNewActivity activity;
    final ForestProjectListNewActivity.ProjectTabHolder tabHolder;

    ProjectTabPagerAdapter(ForestProjectListNewActivity.ProjectTabHolder tabHolder, FragmentManager fragmentManager, ForestProjectListNewActivity projectListNewActivity) {
        super(fragmentManager);
        this.tabHolder = tabHolder;
        this.activity = projectListNewActivity;
    }

    @Override
    public int getCount() {
        return activity.tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.tabs.get(position);
    }
}
