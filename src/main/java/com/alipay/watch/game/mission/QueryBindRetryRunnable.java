/*
 * Repeats the bind query for the same token, through the task's owner fragment.
 */
package com.alipay.watch.game.mission;

class QueryBindRetryRunnable implements Runnable {
    final QueryBindTask task;

    QueryBindRetryRunnable(QueryBindTask t) {
        this.task = t;
    }

    public void run() {
        this.task.owner.queryBindResult(this.task.token);
    }
}
