/*
 * Delayed retry for a PROCESSING status that re-enters BindQueryManager.queryBind with the same
 * token, so a pause or stop in the meantime ends the polling.
 */
package com.alipay.watch.bindquery;

class QueryBindRetryRunnable implements Runnable {

    final QueryBindTask task;

    QueryBindRetryRunnable(QueryBindTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        QueryBindTask queryBindTask = this.task;
        queryBindTask.manager.queryBind(queryBindTask.token);
    }

}
