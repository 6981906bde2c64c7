/*
 * Feeds the certificate ViewPager with the fragments the activity already keeps in its tabs list,
 * so the page count and each page come straight from that list; FragmentPagerAdapter calls getItem
 * only for positions whose fragment it has not yet added.
 */
package com.alipay.watch.forest.ui.project;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class CertTabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    final ForestCertListActivity activity;
    final ForestCertListActivity.RankFooterHolder tabHolder;

    CertTabPagerAdapter(ForestCertListActivity.RankFooterHolder tabHolder, FragmentManager fragmentManager, ForestCertListActivity certListActivity) {
        super(fragmentManager);
        this.tabHolder = tabHolder;
        this.activity = certListActivity;
    }

    @Override
    public int getCount() {
        return activity.tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position ranges from zero to getCount() minus one.
        return activity.tabs.get(position);
    }
}
