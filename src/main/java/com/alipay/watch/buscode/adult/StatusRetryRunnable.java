/*
 * Posted by AdultPresenterBase.scheduleRetry; each run re-enters checkStatus, which does nothing
 * while the presenter is paused.
 */
package com.alipay.watch.buscode.adult;

class StatusRetryRunnable
    implements Runnable
{

    final AdultPresenterBase presenter;

    StatusRetryRunnable(AdultPresenterBase adultpresenterbase)
    {
        super();
        presenter = adultpresenterbase;
    }

    @Override
    public void run()
    {
        presenter.checkStatus();
    }
}
