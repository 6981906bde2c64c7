/*
 * Sets the welfare home activity as the launch target in params, then starts the slice. A failed
 * write is logged and the launch still proceeds.
 */
package com.alipay.watch.pubwelfare.slices;

import com.alipay.watch.micro.app.ActivityApplication;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class PubWelfareSlice extends ActivityApplication {
   @Override
   protected void openSlice(JSONObject params) {
      try {
         params.a("micro_intent_target_activity", (Object) "com.alipay.watch.pubwelfare.ui.PubWelfareHomeActivity");
      } catch (JSONException e) {
         WatchLogger.errorWithTagAndThrowable("PubWelfareApp", "openSlice", e);
      }

      this.startSlice(params);
   }
}
