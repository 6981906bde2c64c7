/*
 * Keeps the tab header and the list adapter's selectedTab in step with swipes on the skin pager,
 * and loads the skins of the page that becomes current.
 */
package com.alipay.watch.member.skin.ui2;

import androidx.viewpager.widget.ViewPager;

import com.alipay.watch.member.skin.ui.SkinListFragment;

/**
 * 指向多Tab的viewpager的监听回调
 *
 */
class SkinPageChangeListener implements ViewPager.OnPageChangeListener {
    final SkinCenterListAdapter.SkinPagerHolder holder;
    final SkinCenterListAdapter adapter;

    SkinPageChangeListener(final SkinCenterListAdapter.SkinPagerHolder holder,SkinCenterListAdapter adapter) {
            this.holder = holder;
            this.adapter = adapter;
        }

    /**
     * Scroll progress and scroll state changes are ignored; only the settled selection is acted
     * on.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

    @Override
    public void onPageSelected(int position) {

        //同步选中的Tab
        SkinListFragment tabFragment = adapter.skinTabs.get(position);
        // position indexes skinTabs because SkinTabPagerAdapter serves pages straight from that
        // list; tabHeaderHolder must already exist, which holds once the header row has been
        // created.
        adapter.selectedTab = tabFragment.getTab();
        adapter.tabHeaderHolder.updateTabSelection(adapter.selectedTab);

        //用户滑动了Tab，直接去加载对应的皮肤
        tabFragment.loadSkins(false);
        }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
