/*
 * Turns the status query from AdultPresenterBase.checkStatus into one of three paths. An error or
 * a null response reschedules the poll. Open false records the closed flag and calls onNotOpened,
 * while open true clears it and calls onOpened. Cancellation does nothing, which leaves the poll
 * stopped.
 */
package com.alipay.watch.buscode.adult;

import com.alipay.payinnovation.core.model.transport.response.TransportStatusQueryResponse;
import com.alipay.watch.buscode.util.BusCodeStatus;
import com.alipay.watch.sdk.Callback;

class StatusCheckCallback implements Callback.Listener<TransportStatusQueryResponse>
{

    final AdultPresenterBase presenter;

    StatusCheckCallback(AdultPresenterBase adultpresenterbase)
    {
        super();
        presenter = adultpresenterbase;
    }

    @Override
    public void onCancelled(Callback.CancelledException cancelledexception)
    {
    }

    @Override
    public void onError(Throwable throwable, boolean flag)
    {
        presenter.scheduleRetry();
    }

    @Override
    public void onFinished()
    {
    }

    @Override
    public void onSuccess(TransportStatusQueryResponse transportstatusqueryresponse)
    {
        if (transportstatusqueryresponse == null)
        {
            presenter.scheduleRetry();
            return;
        }
        if (!transportstatusqueryresponse.open)
        {
            // On a non-null response this callback schedules nothing itself; each subclass hook
            // decides whether to poll again.
            BusCodeStatus.setClosed(true);
            presenter.onNotOpened();
        } else
        {
            BusCodeStatus.setClosed(false);
            presenter.onOpened();
            return;
        }
    }
}
