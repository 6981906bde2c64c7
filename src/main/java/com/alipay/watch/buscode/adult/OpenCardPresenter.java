/*
 * Polls until the code is reported as open. While it is not opened, another status check is
 * scheduled two seconds later. Once it is opened, the adult bus-code activity starts as a new
 * slice and this view finishes.
 */
package com.alipay.watch.buscode.adult;

import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

public class OpenCardPresenter<T extends OpenCardView> extends AdultPresenterBase<T>
{

    public OpenCardPresenter(T view)
    {
        super(view);
    }

    @Override
    public String currentAppOrTop()
    {
        return "30000008";
    }

    @Override
    protected String getTipText()
    {
        // The device name is inserted between two constant text parts to form the tip passed to
        // the view in onCreate.
        return (new StringBuilder()).append("\u6DFB\u52A0\u4E58\u8F66\u7801\uFF0C\u8BF7\u4F7F\u7528\u652F\u4ED8\u5B9D\u8D26\u53F7:").append(DeviceIdentity.getDeviceName()).append(" \u626B\u7801\u8FDB\u884C\u64CD\u4F5C").toString();
    }

    @Override
    protected void onNotOpened()
    {
        scheduleRetry();
    }

    @Override
    protected void onOpened()
    {
        // view.finish runs after the try/catch, so the screen closes even when building or
        // starting the slice throws.
        try
        {
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.adult.BusCodeAdultActivity");
            startSlice(jsonobject);
        }
        catch (Throwable throwable)
        {
            WatchLogger.errorWithTagAndThrowable("BusCodeOpenAdultPresenter", "busCodeOpen", throwable);
        }
        view.finish();
    }
}
