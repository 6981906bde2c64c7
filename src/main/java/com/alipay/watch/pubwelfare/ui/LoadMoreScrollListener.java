/*
 * A scroll listener that, on every scroll callback, tells the list presenter whether the
 * activity's record list can still scroll further down. The presenter uses this to decide on
 * loading the next page.
 */
package com.alipay.watch.pubwelfare.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.pubwelfare.constract.BaseRecordListPresenter;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private final BaseRecordListActivity activity;

    LoadMoreScrollListener(BaseRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // canScrollVertically(1) checks downward scrolling, so false means the list has reached
        // its bottom. The activity's own recyclerView field is queried rather than the callback
        // argument.
        super.onScrolled(recyclerView, dx, dy);
        ((BaseRecordListPresenter) activity.getPresenter()).onScrolled(activity.recyclerView.canScrollVertically(1));
    }
}
