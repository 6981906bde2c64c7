/*
 * Pages the skin list in as the user scrolls. On each downward scroll it tells the presenter
 * whether the list can still scroll further down, and passes this fragment's tab and a new
 * SkinListLoadCallback for the result.
 */
package com.alipay.watch.member.skin.ui;

import androidx.recyclerview.widget.RecyclerView;

class SkinListScrollListener extends RecyclerView.OnScrollListener {
    final SkinListFragment fragment;

    SkinListScrollListener(SkinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only scrolling down may trigger loading of the next page
        if (dy > 0)
            fragment.presenter.loadMoreIfScrolledToEnd(fragment.recyclerView.canScrollVertically(1), fragment.tab, new SkinListLoadCallback(this));
    }
}
