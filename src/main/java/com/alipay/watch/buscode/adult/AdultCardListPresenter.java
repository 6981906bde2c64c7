/*
 * Drives the adult bus-code card screen by routing the close action, card selection and phone-side
 * processing to separate adult activities. Each activity is described by a JSON object whose
 * micro_intent_target_activity key names the target. On every resume outside test mode it asks
 * TransportService for the open status of the fixed app id, with an OpenStatusCallback bound to
 * this presenter. In test mode no query is made, and onCreate shows the content directly instead.
 * The close activity is started for result with request code 1 and the card list with request code
 * 0.
 */
package com.alipay.watch.buscode.adult;

import com.alipay.watch.buscode.presenter.BusCodeCardPresenter;
import com.alipay.watch.buscode.presenter.BusCodeView;
import com.alipay.watch.transport.query.TransportService;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

public class AdultCardListPresenter<T extends BusCodeView> extends BusCodeCardPresenter<T>
{

    public AdultCardListPresenter(T view)
    {
        super(view);
    }

    private void checkOpenStatus()
    {
        // The status answer is delivered to an OpenStatusCallback constructed with this presenter,
        // not returned here.
        TransportService.getInstance().queryStatus(currentAppOrTop(), new OpenStatusCallback(this));
    }

    @Override
    public String currentAppOrTop()
    {
        return "30000008";
    }

    @Override
    public String getLogPrefix()
    {
        return "TransportCard_";
    }

    @Override
    public void loadCardList()
    {
        logEvent((new StringBuilder()).append(getLogPrefix()).append("Main_Close_Clk").toString());
        try
        {
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.adult.BusCodeCloseAdultActivity");
            startSliceForResult(jsonobject, 1);
            return;
        }
        catch (Throwable throwable)
        {
            WatchLogger.errorWithTagAndThrowable("BusCodeAdultPresenter", "onStopClick ex", throwable);
        }
    }

    @Override
    protected void onCreate(JSONObject jsonobject)
    {
        // Because test mode skips the status query in onResume2, the content is shown here, right
        // after the base creation.
        super.onCreate(jsonobject);
        if (DeviceInfo.isTestMode())
        {
            view.showContent();
        }
    }

    @Override
    protected void onResume2()
    {
        // The base resume runs first; only then is the open-status query issued.
        super.onResume2();
        if (!DeviceInfo.isTestMode())
        {
            checkOpenStatus();
        }
    }

    @Override
    protected void openAction(String actionType, String content, String qrCode)
    {
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.adult.BusCodePhoneProcessAdultActivity");
            jsonobject.put("actionType", actionType);
            jsonobject.put("content", content);
            jsonobject.put("qrcode", qrCode);
        }
        catch (Throwable throwable)
        {
            WatchLogger.errorWithTagAndThrowable("BusCodeAdultPresenter", "jumpToPhoneProcess", throwable);
        }
        startSlice(jsonobject);
    }

    @Override
    protected void showCardSelector()
    {
        // As in openAction, a failed put is only logged, and the card list is still started for
        // result with request code 0.
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.adult.BusCodeListAdultActivity");
        }
        catch (Throwable throwable)
        {
            WatchLogger.errorWithTagAndThrowable("BusCodeAdultPresenter", "jumpToCardList", throwable);
        }
        startSliceForResult(jsonobject, 0);
    }
}
