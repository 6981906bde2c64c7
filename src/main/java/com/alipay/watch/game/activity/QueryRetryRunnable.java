/*
 * Delayed retry that asks the binding tips activity to query the owner task's token again.
 */
package com.alipay.watch.game.activity;

class QueryRetryRunnable implements Runnable {

    final QueryBindTask owner;

    QueryRetryRunnable(QueryBindTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outerActivity.queryBindResult(owner.token);
    }
}
