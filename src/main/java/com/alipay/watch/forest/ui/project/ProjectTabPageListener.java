/*
 * Keeps the project list activity's header and tab row matched to the ViewPager: on each page
 * selection the header holder selects the position first, then the tab holder selects the same
 * tab.
 */
package com.alipay.watch.forest.ui.project;

import androidx.viewpager.widget.ViewPager;

class ProjectTabPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ForestProjectListNewActivity activity;
    final ForestProjectListNewActivity.ProjectTabHolder tabHolder;

    ProjectTabPageListener(ForestProjectListNewActivity.ProjectTabHolder tabHolder, ForestProjectListNewActivity projectListNewActivity) {
        this.tabHolder = tabHolder;
        this.activity = projectListNewActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.headerHolder.selectAt(position);
        tabHolder.selectTab(position, true);
    }
}
