package com.alipay.watch.msgcenter.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.msgcenter.presenter.MsgListPresenter;

/**
 * message list scroll listener
 */
class MessageScrollListener extends RecyclerView.OnScrollListener {
    final MsgListActivity activity;

    MessageScrollListener(MsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // get presenter
        MsgListPresenter presenter = this.activity.getPresenter();
        // tell presenter whether the list can still scroll down
        presenter.loadMore(activity.messageList.canScrollVertically(1));
    }
}
