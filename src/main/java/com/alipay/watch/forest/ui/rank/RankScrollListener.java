/*
 * When a tab's list reaches the bottom, passes the tab adapter's pending ranks to appendRanking.
 */
package com.alipay.watch.forest.ui.rank;

import androidx.recyclerview.widget.RecyclerView;

class RankScrollListener extends RecyclerView.OnScrollListener {
    final ForestRankFragment tab;

    RankScrollListener(ForestRankFragment forestRankFragment) {
        this.tab = forestRankFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Checks hasMoreRanks first, so nothing is appended at the bottom when nothing is pending;
        // this runs on every scroll callback there.
        if (!tab.recyclerView.canScrollVertically(1) && tab.adapter.hasMoreRanks()) {
            tab.appendRanking(tab.adapter.getPendingRanks());
        }
    }

}
