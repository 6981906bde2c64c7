/*
 * Re-sends the buyer query with the identifiers the presenter stored in onResume2. It passes the
 * presenter's shared callback, so the retry loop continues through QueryBuyerCallback.
 */
package com.alipay.watch.paybiz.result.presenter;

import app.wallet.NetworkManager;

class QueryBuyerRetryTask implements Runnable {

    final QueryBuyerCallback callback;

    QueryBuyerRetryTask(QueryBuyerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        NetworkManager.getInstance().queryBuyer(
                callback.presenter.outShakeId,
                callback.presenter.outShakeSource,
                callback.presenter.bizNo,
                callback.presenter.userId,
                callback.presenter.queryBuyerCallback);
    }
}
