/*
 * Opens owner scan pay. While the guide flag is set, the next open shows the guide screen and
 * clears the flag, and later opens go to the amount input screen.
 */
package com.alipay.watch.app;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import com.eg.android.AlipayGphone.x.R;

import org.json.alipay.JSONObject;

public class OwnerPayApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        try {
            // the guide page is shown only until it has been marked as seen
            if (WatchConfig.getInstance().isFlagEnabled(WatchApplication.getApplication().getString(R.string.owner_pay_item_label))) {
                // The flag is cleared before the slice starts, so the guide counts as shown as
                // soon as it is chosen, even if that screen is closed at once. The flag key is the
                // text of a string resource, read through the application context on each call.
                WatchConfig.getInstance().clearPermanentFlag(WatchApplication.getApplication().getString(R.string.owner_pay_item_label));
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.payment.OwnerPayCodeGuideActivity");
            } else {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.ui.payment.MoneyInputActivity");
            }
            // The source marker is set on both branches, so either screen receives the same origin
            // value.
            jsonObject.put("sourceFrom", (Object) "ownerScanPay");
        } catch (Throwable th) {
            // Catching Throwable here covers failures from the resource and config lookups as well
            // as JSON errors, and the slice still starts afterwards.
            WatchLogger.errorWithTagAndThrowable("OwnerPayApp", "openSlice", th);
        }
        startSlice(jsonObject);
    }
}
