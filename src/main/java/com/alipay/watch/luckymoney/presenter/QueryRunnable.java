/*
 * Posted by scheduleNextQuery; each run calls queryLuckyMoneyInfo, which returns early while
 * polling is stopped.
 */
package com.alipay.watch.luckymoney.presenter;

class QueryRunnable implements Runnable {
    final LuckyMoneyHomePresenter presenter;

    QueryRunnable(LuckyMoneyHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.queryLuckyMoneyInfo();
    }
}
