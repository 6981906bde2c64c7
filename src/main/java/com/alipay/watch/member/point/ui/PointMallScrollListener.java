/*
 * Asks the presenter for the next page of mall items whenever the list scrolls, passing whether it
 * can still scroll down.
 */
package com.alipay.watch.member.point.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.point.presenter.PointMallPresenter;

/**
 * 监听滚动事件，以便加载更多的分页数据
 *
 */
class PointMallScrollListener extends RecyclerView.OnScrollListener {
     final PointMallActivity activity;

    PointMallScrollListener(PointMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Upward or purely horizontal scrolls (dy <= 0) are ignored.
        if (dy > 0) {
            activity.getPresenter().onScrolled(activity.recyclerView.canScrollVertically(1), new PointMallLoadMoreCallback(this));
        }
    }
}
