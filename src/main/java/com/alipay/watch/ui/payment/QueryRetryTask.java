/*
 * Delayed retry posted by QueryPayCallback.onPending. It asks the activity to query the pay status
 * again.
 */
package com.alipay.watch.ui.payment;

class QueryRetryTask implements Runnable {
    final QueryPayCallback listener;

    QueryRetryTask(QueryPayCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.queryPayStatus();
    }
}
