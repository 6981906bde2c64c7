/*
 * Background task for the child add-more screen: doBackground asks TransportService.addBusCode for
 * an auth code under the child app id, and the result callbacks drive the view. A successful
 * response puts its qrcode on the view and logs an exposure. A null or unsuccessful response, or a
 * thrown error, calls newIntent and then finish. onFinished calls view.onPause2, the counterpart
 * of the onResume2 that ChildAddMorePresenter.loadContent makes before queueing the task.
 */
package com.alipay.watch.buscode.child;

import com.alipay.payinnovation.core.model.transport.model.ChildTransportAuthCodeRes;
import com.alipay.watch.buscode.presenter.AddMoreView;
import com.alipay.watch.transport.query.TransportService;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class ChildAddMoreAuthCodeTask extends AbsTask<ChildTransportAuthCodeRes>
{

    final ChildAddMorePresenter presenter;

    ChildAddMoreAuthCodeTask(ChildAddMorePresenter childaddmorepresenter)
    {
        super();
        presenter = childaddmorepresenter;
    }

    @Override
    protected ChildTransportAuthCodeRes doBackground()
        throws Throwable
    {
        return TransportService.getInstance().addBusCode(presenter.currentAppOrTop());
    }

    @Override
    protected void onError(Throwable throwable, boolean flag)
    {
        ((AddMoreView)presenter.view).newIntent(null);
        ((AddMoreView)presenter.view).finish();
    }

    @Override
    protected void onFinished()
    {
        super.onFinished();
        ((AddMoreView)presenter.view).onPause2();
    }

    @Override
    protected void onSuccess(ChildTransportAuthCodeRes childtransportauthcoderes)
    {
        if (childtransportauthcoderes == null || !childtransportauthcoderes.success)
        {
            JSONObject jsonobject;
            // The memo is passed on under "key_content_txt" only when it is present and non-empty;
            // a null response or empty memo gives newIntent(null).
            if (childtransportauthcoderes != null && !StringUtils.isEmpty(childtransportauthcoderes.memo))
            {
                jsonobject = new JSONObject();
                try
                {
                    // If the put fails, the error is logged and the empty JSON object is still
                    // passed to newIntent.
                    jsonobject.put("key_content_txt", childtransportauthcoderes.memo);
                }
                catch (JSONException jsonexception)
                {
                    WatchLogger.errorWithThrowable("BusCodeAddMoreChildPresenter", jsonexception);
                }
                ((AddMoreView)presenter.view).newIntent(jsonobject);
            } else
            {
                ((AddMoreView)presenter.view).newIntent(null);
            }
            ((AddMoreView)presenter.view).finish();
            return;
        } else
        {
            ((AddMoreView)presenter.view).showMessage(childtransportauthcoderes.qrcode);
            presenter.logExp((new StringBuilder()).append(presenter.getLogPrefix()).append("AddMore_QrCode").toString());
            return;
        }
    }
}
