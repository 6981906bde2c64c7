/*
 * Waits for the code to be reported as no longer open. While it is still open, onOpened keeps
 * polling every two seconds through scheduleRetry. Once it is not opened, BusCodeManager is
 * cleared and the view is asked to confirm the disable.
 */
package com.alipay.watch.buscode.adult;

import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.device.DeviceIdentity;

public class DisabledCodePresenter<T extends DisabledCodeView> extends AdultPresenterBase<T>
{

    public DisabledCodePresenter(T view)
    {
        super(view);
    }

    @Override
    protected String getTipText()
    {
        // The device name is spliced between two constant text parts to form the tip.
        return (new StringBuilder()).append("\u505C\u7528\u4E58\u8F66\u7801\uFF0C\u8BF7\u4F7F\u7528\u652F\u4ED8\u5B9D\u8D26\u53F7:").append(DeviceIdentity.getDeviceName()).append(" \u626B\u7801\u8FDB\u884C\u64CD\u4F5C").toString();
    }

    @Override
    protected void onNotOpened()
    {
        BusCodeManager.getInstance().clear();
        view.confirmDisable();
    }

    @Override
    protected void onOpened()
    {
        scheduleRetry();
    }
}
