/*
 * Scheduled by OrderQueryTask while an order awaits payment; running it starts a new order status
 * query on the same presenter.
 */
package com.alipay.watch.pubwelfare.constract;

class OrderPollRunnable implements Runnable {

    final OrderQueryTask queryTask;

    OrderPollRunnable(OrderQueryTask queryTask) {
        this.queryTask = queryTask;
    }

    public void run() {
        this.queryTask.presenter.queryOrderStatus();
    }
}
