/*
 * Card-list presenter that fixes the app id and the TransportCard_ log prefix, shows a constant
 * deep-link string as the view's message, and on refresh opens the adult add-more activity as a
 * new slice. The exposure event in loadContent and the click event in onRefresh both build their
 * keys from getLogPrefix, so changing the prefix renames both events.
 */
package com.alipay.watch.buscode.adult;

import com.alipay.watch.buscode.presenter.CardListPresenter;
import com.alipay.watch.buscode.presenter.CardListView;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

public class AddMoreCardPresenter<T extends CardListView> extends CardListPresenter<T>
{

    public AddMoreCardPresenter(T view)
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

    @Override
    protected void loadContent()
    {
        // The link goes to the view as message text. The view then receives onPause2, and only
        // after that is the NewAdd_QrCode exposure logged.
        view.showMessage("alipays://platformapi/startapp?appId=60000098&url=%2fwww%2favl_card_list.html%3fchInfo%3dCX_BUS_quanbukapian%26scene%3dbus%26cityCode%3d330100");
        view.onPause2();
        logExp((new StringBuilder()).append(getLogPrefix()).append("NewAdd_QrCode").toString());
    }

    @Override
    public void onRefresh()
    {
        // Any throw from building the intent, starting the slice or logging lands in the catch.
        // The click event is then not recorded, and only the error is logged.
        try
        {
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.adult.BusCodeAddMoreAdultActivity");
            startSlice(jsonobject);
            logEvent((new StringBuilder()).append(getLogPrefix()).append("CardList_AddMore_Clk").toString());
            return;
        }
        catch (Throwable throwable)
        {
            WatchLogger.errorWithTagAndThrowable("BusCodeListAdultPresenter", "onAddMoreClick", throwable);
        }
    }
}
