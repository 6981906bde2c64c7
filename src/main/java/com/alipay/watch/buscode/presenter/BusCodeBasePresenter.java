/*
 * Common base for the bus-code presenters: holds a fixed deep link string and makes each subclass
 * supply its log prefix and the app identifier that the transport and card calls receive.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.exposure.MicroView;

public abstract class BusCodeBasePresenter<T extends MicroView> extends MicroPresenter<T> {

    protected final String startAppUrl = "alipays://platformapi/startapp?appId=60000098&url=%2fwww%2favl_card_list.html%3fchInfo%3dCX_BUS_quanbukapian%26scene%3dbus%26cityCode%3d330100";
    
    public abstract String getLogPrefix();

    public abstract String currentAppOrTop();

    public BusCodeBasePresenter(T view) {
        super(view);
    }
}
