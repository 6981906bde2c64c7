/*
 * Scroll listener for the red packet list that, on every scroll, tells the presenter whether the
 * list can still scroll down.
 */
package com.alipay.watch.paybiz.kabao;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.paybiz.kabao.presenter.RedPacketListPresenter;

class ScrollListener extends RecyclerView.OnScrollListener {

    final RedPacketListActivity activity;

    ScrollListener(RedPacketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Direction 1 checks downward scrolling; false means the end of the list is in view.
        boolean hasMore = activity.recyclerView.canScrollVertically(1);

        RedPacketListPresenter presenter = activity.getPresenter();

        presenter.onScrolled(hasMore);
    }
}
