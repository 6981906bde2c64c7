/*
 * Forwards downward scrolls of the ranking list to activity.onScrolled, together with whether the
 * list can still scroll further down; upward and horizontal movement is ignored.
 */
package com.alipay.watch.member.point.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 垂直滚动的监听
 *
 */
class PointSignInRankingScrollListener extends RecyclerView.OnScrollListener {
     final PointSignInRankingActivity activity;

    PointSignInRankingScrollListener(PointSignInRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (dy > 0) {
            activity.onScrolled(activity.recyclerView.canScrollVertically(1));
        }
    }
}
