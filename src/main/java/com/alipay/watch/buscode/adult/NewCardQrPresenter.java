/*
 * Add-more presenter that fixes the app id and the TransportCard_ log prefix. When loading
 * content, it shows a constant deep-link string as the view's message, calls the view's onPause2,
 * and logs an exposure event keyed NewAdd_QrCode under that prefix.
 */
package com.alipay.watch.buscode.adult;

import com.alipay.watch.buscode.presenter.AddMorePresenter;
import com.alipay.watch.buscode.presenter.AddMoreView;

public class NewCardQrPresenter<T extends AddMoreView> extends AddMorePresenter<T>
{

    public NewCardQrPresenter(T view)
    {
        super(view);
    }

    @Override
    public String getLogPrefix()
    {
        return "TransportCard_";
    }

    @Override
    public String currentAppOrTop()
    {
        return "30000008";
    }

    @Override
    protected void loadContent()
    {
        view.showMessage("alipays://platformapi/startapp?appId=60000098&url=%2fwww%2favl_card_list.html%3fchInfo%3dCX_BUS_quanbukapian%26scene%3dbus%26cityCode%3d330100");
        view.onPause2();
        logExp((new StringBuilder()).append(getLogPrefix()).append("NewAdd_QrCode").toString());
    }
}
