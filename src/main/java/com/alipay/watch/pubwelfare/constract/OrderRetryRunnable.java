/*
 * Scheduled by OrderQueryTask after a null or failed query response; running it starts another
 * order status query on the same presenter.
 */
package com.alipay.watch.pubwelfare.constract;

class OrderRetryRunnable implements Runnable {

    final OrderQueryTask queryTask;

    OrderRetryRunnable(OrderQueryTask queryTask) {
        this.queryTask = queryTask;
    }

    public void run() {
        this.queryTask.presenter.queryOrderStatus();
    }
}
