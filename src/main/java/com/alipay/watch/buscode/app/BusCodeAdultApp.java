/*
 * Entry point for the adult bus-code app. It chooses the activity to launch by writing its class
 * name into args under micro_intent_target_activity, then starts the slice. The open activity is
 * chosen only when the device is not in test mode and OpenStatus reports that opening is needed;
 * otherwise the main adult activity is used.
 */
package com.alipay.watch.buscode.app;

import com.alipay.watch.data.open.OpenStatus;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class BusCodeAdultApp extends ActivityApplication {
    private static final String TAG = "BusCodeV1App";

    @Override
    protected void openSlice(JSONObject args) {
        try {
            if (!DeviceInfo.isTestMode() && OpenStatus.needOpen()) {
                args.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.adult.BusCodeOpenAdultActivity");
            } else {
                args.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.adult.BusCodeAdultActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable(TAG, "openSlice", e);
        }
        startSlice(args);
    }

}
