/*
 * On each page change, points the header at the new tab and then lets the pager row show and load
 * it.
 */
package com.alipay.watch.forest.ui.rank;

import androidx.viewpager.widget.ViewPager;

class RankPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ForestRankActivity.FooterViewHolder footer;
    final ForestRankActivity activity;

    RankPageChangeListener(ForestRankActivity.FooterViewHolder footerViewHolder, ForestRankActivity forestRankActivity) {
        this.footer = footerViewHolder;
        this.activity = forestRankActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Requires the header row to exist, since headerHolder is assigned only when the outer
        // list creates it.
        activity.headerHolder.onTabChanged(position);
        footer.showTab(position);
    }

}
