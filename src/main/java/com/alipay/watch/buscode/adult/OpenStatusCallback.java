/*
 * Handles the status query that AdultCardListPresenter makes on resume. Only a non-null response
 * with open false acts: it marks BusCodeStatus closed, clears BusCodeManager, starts the adult
 * open activity and finishes the current view. Errors, cancellation, a null response and an open
 * code change nothing, and no retry is scheduled.
 */
package com.alipay.watch.buscode.adult;

import com.alipay.payinnovation.core.model.transport.response.TransportStatusQueryResponse;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.presenter.BusCodeView;
import com.alipay.watch.buscode.util.BusCodeStatus;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;

import org.json.alipay.JSONObject;

class OpenStatusCallback implements Callback.Listener<TransportStatusQueryResponse>
{

    final AdultCardListPresenter presenter;

    OpenStatusCallback(AdultCardListPresenter adultcardlistpresenter)
    {
        super();
        presenter = adultcardlistpresenter;
    }

    @Override
    public void onCancelled(Callback.CancelledException cancelledexception)
    {
    }

    @Override
    public void onError(Throwable throwable, boolean flag)
    {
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
            return;
        }
        if (!transportstatusqueryresponse.open)
        {
            BusCodeStatus.setClosed(true);
            BusCodeManager.getInstance().clear();
            try
            {
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.adult.BusCodeOpenAdultActivity");
                presenter.startSlice(jsonobject);
            }
            catch (Throwable throwable)
            {
                WatchLogger.errorWithTagAndThrowable("BusCodeAdultPresenter", "queryBusCodeOpenStatus", throwable);
            }
            ((BusCodeView)presenter.view).finish();
        }
    }
}
