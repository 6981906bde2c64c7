/*
 * Handles a click on the recommend header label: it highlights the label at once and asks the
 * pager row to show the page whose tab is ALL.
 */
package com.alipay.watch.member.skin.ui2;

import android.view.View;

import com.alipay.watch.member.skin.presenter.SkinCenterPresenter;

/**
 * TAB推荐点击回调
 *
 */
class TabRecommendClickListener implements  View.OnClickListener {
    final SkinCenterListAdapter.SkinTabHeaderHolder holder;
    final SkinCenterListAdapter adapter;
    TabRecommendClickListener(final SkinCenterListAdapter.SkinTabHeaderHolder holder,SkinCenterListAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.recommendText.setSelected(true);
        holder.mineText.setSelected(false);


        // The recommend label maps to the ALL tab; if no page carries ALL, selectTab leaves the
        // pager where it is even though the highlight has already moved.
        adapter.pagerHolder.selectTab(SkinCenterPresenter.SKIN_CENTER_LIST_TAB.ALL);
    }
}
