/*
 * Tells the detail activity's presenter, on each scroll toward the end of the list, whether more
 * content still lies below.
 */
package com.alipay.watch.forest.ui.project;

import androidx.recyclerview.widget.RecyclerView;

class CertDetailScrollListener extends RecyclerView.OnScrollListener {
    final ForestCertDetailListActivity activity;

    CertDetailScrollListener(ForestCertDetailListActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 向上滚动，判断下能否上拉，有更多
        if (dy > 0) {
            // canScrollVertically(1) turns false once the bottom is reached; the activity's own
            // list is queried here, not the callback argument.
            activity.getPresenter().onScrolled(activity.recyclerView.canScrollVertically(1));
        }
    }
}
