/*
 * QR-code presenter that only overrides the fixed app id and the TransportCard_ log prefix, and
 * inherits everything else from QrCodePresenter unchanged.
 */
package com.alipay.watch.buscode.adult;

import com.alipay.watch.buscode.presenter.QrCodePresenter;
import com.alipay.watch.buscode.presenter.PhoneProcessQrView;

public class LegacyAdultPresenter<T extends PhoneProcessQrView> extends QrCodePresenter<T>
{

    public LegacyAdultPresenter(T view)
    {
        super(view);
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
}
