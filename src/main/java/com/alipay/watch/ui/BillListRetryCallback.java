/*
 * Links the shared load-more scroll listener to the bill list, asking BillListActivity for its
 * next page each time the listener reports a load-more event.
 */
package com.alipay.watch.ui;

import com.alipay.watch.common.ui.LoadMoreScrollListener;

class BillListRetryCallback extends LoadMoreScrollListener {
    final BillListActivity activity;

    BillListRetryCallback(BillListActivity billListActivity) {
        this.activity = billListActivity;
    }

    @Override
    public void onLoadMore() {
        this.activity.loadNextPage();
    }
}
