/*
 * Background task for the child close screen: doBackground asks TransportService.closeBusCode for
 * an auth code under the child app id. A successful response shows its qrcode through showQrCode
 * and logs a "Close_QrCode" exposure. A null or failed response, or an error, calls newIntent and
 * then finish on the view. onFinished calls view.onPause2, matching the onResume2 that
 * ChildClosePresenter.startCloseTask makes before queueing this task.
 */
package com.alipay.watch.buscode.child;

import com.alipay.payinnovation.core.model.transport.model.ChildTransportAuthCodeRes;
import com.alipay.watch.transport.query.TransportService;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class ChildCloseAuthCodeTask extends AbsTask<ChildTransportAuthCodeRes>
{

    final ChildClosePresenter presenter;

    ChildCloseAuthCodeTask(ChildClosePresenter childclosepresenter)
    {
        super();
        presenter = childclosepresenter;
    }

    @Override
    protected ChildTransportAuthCodeRes doBackground()
        throws Throwable
    {
        return TransportService.getInstance().closeBusCode(presenter.currentAppOrTop());
    }

    @Override
    protected void onError(Throwable throwable, boolean flag)
    {
        ((ChildClosePresenterView)presenter.view).newIntent(null);
        ((ChildClosePresenterView)presenter.view).finish();
    }

    @Override
    protected void onFinished()
    {
        super.onFinished();
        ((ChildClosePresenterView)presenter.view).onPause2();
    }

    @Override
    protected void onSuccess(ChildTransportAuthCodeRes childtransportauthcoderes)
    {
        if (childtransportauthcoderes == null || !childtransportauthcoderes.success)
        {
            JSONObject jsonobject;
            // Only a non-empty memo is forwarded, under "key_content_txt"; otherwise newIntent
            // gets null, e.g. for a response with success false and no memo.
            if (childtransportauthcoderes != null && !StringUtils.isEmpty(childtransportauthcoderes.memo))
            {
                jsonobject = new JSONObject();
                try
                {
                    jsonobject.put("key_content_txt", childtransportauthcoderes.memo);
                }
                catch (JSONException jsonexception)
                {
                    // The object is passed even if the put failed, so newIntent may receive it
                    // without the memo.
                    WatchLogger.errorWithThrowable("BusCodeClosePresenter", jsonexception);
                }
                ((ChildClosePresenterView)presenter.view).newIntent(jsonobject);
            } else
            {
                ((ChildClosePresenterView)presenter.view).newIntent(null);
            }
            ((ChildClosePresenterView)presenter.view).finish();
            return;
        } else
        {
            ((ChildClosePresenterView)presenter.view).showQrCode(childtransportauthcoderes.qrcode);
            presenter.logExp((new StringBuilder()).append(presenter.getLogPrefix()).append("Close_QrCode").toString());
            return;
        }
    }
}
