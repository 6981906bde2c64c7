/*
 * Reads the source app id from the launch data and tells the view which page to show. The same id
 * is later handed back when the try-out app is started.
 */
package com.alipay.watch.tryout;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class PayPresenter extends MicroPresenter<PayView> {

    /**
     * Empty until onCreate reads it. If reading fails it stays empty and no page is shown.
     */
    private String fromAppId = "";

    public PayPresenter(PayView view) {
        super(view);
    }

    public String currentAppOrTop() {
        return fromAppId;
    }

    @Override
    protected void onCreate(JSONObject launchIntent) {
        super.onCreate(launchIntent);
        try {
            fromAppId = launchIntent.getString("fromAppId");
        } catch (JSONException e) {
            WatchLogger.errorThrowable(e);
        }
        // 30000002 or 30000003 selects the pay page and 30000006 the collect page. For any other
        // id, neither show method is called.
        if ("30000002".equals(fromAppId) || "30000003".equals(fromAppId)) {
            view.showPayPage();
        } else if ("30000006".equals(fromAppId)) {
            view.showCollectPage();
        }
    }


}
