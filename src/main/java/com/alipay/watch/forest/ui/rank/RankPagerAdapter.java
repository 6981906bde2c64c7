/*
 * Serves the activity's tab fragments as ViewPager pages, page i being tabs[i].
 */
package com.alipay.watch.forest.ui.rank;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class RankPagerAdapter extends FragmentPagerAdapter{
    final ForestRankActivity.FooterViewHolder footer;
    final ForestRankActivity activity;

    RankPagerAdapter(ForestRankActivity.FooterViewHolder footerViewHolder, FragmentManager fragmentManager, ForestRankActivity forestRankActivity) {
        super(fragmentManager);
        this.footer = footerViewHolder;
        this.activity = forestRankActivity;
    }

    @Override
    public int getCount() {
        // Count and pages are read live from activity.tabs, so the list must be complete before
        // the pager gets this adapter; a position always yields the same fragment instance.
        return activity.tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.tabs.get(position);
    }
}
