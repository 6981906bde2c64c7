/*
 * Click handler for the balance screen's info icon that launches a micro application through
 * MicroApplicationManager with a JSON parameter that carries an appId entry.
 */
package com.alipay.watch.ui.wallet;

import android.view.View;

import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class BalanceInfoClickListener implements View.OnClickListener {
    final MyBalanceActivity activity;

    BalanceInfoClickListener(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JSONObject param = new JSONObject();
        try {
            param.a("appId", (Object) "30000009");
        } catch (JSONException e) {
            WatchLogger.errorThrowable(e);
        }
        MicroApplicationManager.getInstance().launch("", "30000020", param);
    }

}
