/*
 * Routes a charity-donate launch to the detail screen when the params' source is "fromNotify", and
 * to the home screen otherwise. It does this by writing the target activity into params before
 * starting the slice.
 */
package com.alipay.watch.pubwelfare.slices;

import com.alipay.watch.micro.app.ActivityApplication;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class CharityDonateSlice extends ActivityApplication {
   @Override
   protected void openSlice(JSONObject params) {
      if ("fromNotify".equals(params.o("source"))) {
         try {
            params.a("micro_intent_target_activity", (Object) "com.alipay.watch.pubwelfare.charitydonate.ui.CharityDonateDetailActivity");
         } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("CharityDonateApp", "openSlice", e);
         }
      } else {
         try {
            params.a("micro_intent_target_activity", (Object) "com.alipay.watch.pubwelfare.charitydonate.ui.CharityDonateHomeActivity");
         } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("CharityDonateApp", "openSlice", e);
         }
      }

      // Runs even after a JSONException, so the target key may be missing from params.
      this.startSlice(params);
   }
}
