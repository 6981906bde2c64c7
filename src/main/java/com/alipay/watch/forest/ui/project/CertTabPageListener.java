/*
 * Keeps the certificate list activity's header and tab strip in step with the ViewPager: each page
 * selection passes the new position to the header holder first, then to the tab holder.
 */
package com.alipay.watch.forest.ui.project;

import androidx.viewpager.widget.ViewPager;

class CertTabPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ForestCertListActivity activity;
    final ForestCertListActivity.RankFooterHolder tabHolder;

    CertTabPageListener(ForestCertListActivity.RankFooterHolder tabHolder, ForestCertListActivity certListActivity) {
        this.tabHolder = tabHolder;
        this.activity = certListActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.headerHolder.updateHeader(position);
        tabHolder.selectTabAt(position, true);
    }
}
