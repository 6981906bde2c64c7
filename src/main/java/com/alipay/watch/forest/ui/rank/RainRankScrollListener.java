/*
 * Asks the rain rank presenter to load more whenever the list cannot scroll further down.
 */
package com.alipay.watch.forest.ui.rank;

import androidx.recyclerview.widget.RecyclerView;

class RainRankScrollListener extends RecyclerView.OnScrollListener {
    final ForestRainRankActivity activity;

    RainRankScrollListener(ForestRainRankActivity forestRainRankActivity) {
        this.activity = forestRainRankActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Checked on every scroll callback, so each scroll event at the bottom calls loadMore
        // again, not just the first arrival.
        if (!activity.rankList.canScrollVertically(1)) {
            activity.getPresenter().loadMore();
        }
    }
}
