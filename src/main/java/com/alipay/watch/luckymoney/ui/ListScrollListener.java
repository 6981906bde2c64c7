/*
 * On every scroll event, tells the presenter's loadMore whether LuckyMonkeyListActivity's listView
 * can still scroll down (canScrollVertically(1)), leaving the decision to fetch to the presenter.
 */
package com.alipay.watch.luckymoney.ui;

import androidx.recyclerview.widget.RecyclerView;

class ListScrollListener extends RecyclerView.OnScrollListener {
    final LuckyMonkeyListActivity activity;

    ListScrollListener(LuckyMonkeyListActivity luckyMonkeyListActivity) {
        this.activity = luckyMonkeyListActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.getPresenter().loadMore(activity.listView.canScrollVertically(1));
    }
}
