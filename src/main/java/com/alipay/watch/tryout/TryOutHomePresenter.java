/*
 * Starts a chosen try-out app and passes that app's extInfos along as a freshly built JSON object
 * of launch extras.
 */
package com.alipay.watch.tryout;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.exposure.MicroView;

import org.json.alipay.JSONObject;

import java.util.Iterator;

public class TryOutHomePresenter extends MicroPresenter<MicroView> {

    public TryOutHomePresenter(MicroView view) {
        super(view);
    }


    /**
     * Parses extInfos and copies each of its top-level keys, with its value, into a new object
     * that is passed to startApp.
     */
    public void launchApp(StaticAppConfigVO staticAppConfigVO) {
        JSONObject launchExtra = null;
        try {
            JSONObject oldExtra = new JSONObject(staticAppConfigVO.extInfos);
            launchExtra = new JSONObject();
            Iterator i = oldExtra.a();
            while (i.hasNext()) {
                String key = (String) i.next();
                launchExtra.a(key, (Object) oldExtra.o(key));
            }
        } catch (Throwable e) {
            WatchLogger.errorThrowable(e);
        }
        startApp(staticAppConfigVO.appId, launchExtra);
    }

    @Override
    protected void onCreate(JSONObject launchIntent) {
        super.onCreate(launchIntent);

    }

}
