/*
 * Forwards downward scrolls of the record list to the presenter, passing whether the list can
 * still scroll further down.
 */
package com.alipay.watch.member.point.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 垂直方向滚动时的监听
 *
 */
class PointRecordScrollListener extends RecyclerView.OnScrollListener {
     final PointRecordListActivity activity;

    PointRecordScrollListener(PointRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Upward and purely horizontal movement is ignored.
        if (dy > 0) {
            activity.getPresenter().onScrolled(activity.recordList.canScrollVertically(1));
        }
    }
}
