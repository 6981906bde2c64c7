/*
 * RecyclerView scroll listener that calls onLoadMore when scrolling stops with the last item fully
 * visible and the latest scroll was downward.
 */
package com.alipay.watch.common.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表向下滚到最底部时，加载下一页的监听
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Set from the sign of the last dy. A final upward or zero vertical move (dy <= 0) blocks
     * loading even at the bottom.
     */
    private boolean hasMoreScroll = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast is unchecked, so the RecyclerView must use a LinearLayoutManager or a subclass
        // of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            //判断是否是向下滚动
            if (hasMoreScroll) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //dy用来判断纵向滑动方向
        hasMoreScroll = dy > 0;
    }

    public abstract void onLoadMore();
}
