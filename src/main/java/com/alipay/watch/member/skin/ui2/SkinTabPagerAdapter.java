/*
 * Serves the pager's pages directly from the list adapter's skinTabs, so the page count and each
 * page's fragment follow that list. The fragments are managed by the FragmentManager passed in,
 * which SkinPagerHolder takes from the hosting activity.
 */
package com.alipay.watch.member.skin.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 管理多Tab viewpager的适配器
 *
 */
class SkinTabPagerAdapter extends FragmentPagerAdapter {
    final SkinCenterListAdapter.SkinPagerHolder holder;
    final SkinCenterListAdapter adapter;

    SkinTabPagerAdapter(final SkinCenterListAdapter.SkinPagerHolder holder,FragmentManager fm,SkinCenterListAdapter adapter) {
            super(fm);
            this.holder = holder;
            this.adapter = adapter;
        }

    @Override
    public int getCount() {
        return adapter.skinTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return adapter.skinTabs.get(position);
    }


}
