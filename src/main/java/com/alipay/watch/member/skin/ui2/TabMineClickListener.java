/*
 * Handles a click on the "mine" header label: it highlights the label at once and asks the pager
 * row to show the page whose tab is MINE, which loads that tab's skins.
 */
package com.alipay.watch.member.skin.ui2;

import android.view.View;

import com.alipay.watch.member.skin.presenter.SkinCenterPresenter;

/**
 * TAB我的点击回调
 *
 */
class TabMineClickListener implements  View.OnClickListener {
    final SkinCenterListAdapter.SkinTabHeaderHolder holder;
    final SkinCenterListAdapter adapter;
    TabMineClickListener(final SkinCenterListAdapter.SkinTabHeaderHolder holder,SkinCenterListAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.recommendText.setSelected(false);
        holder.mineText.setSelected(true);

        // Needs pagerHolder to be set, which happens when the pager row is created; selectedTab
        // itself is updated afterwards by onPageSelected, only if the page actually changes.
        adapter.pagerHolder.selectTab(SkinCenterPresenter.SKIN_CENTER_LIST_TAB.MINE);
    }
}
