/*
 * Launches the step-donation home by writing both a target activity and a target ability slice
 * into params, then starting the slice.
 */
package com.alipay.watch.pubwelfare.slices;

import com.alipay.watch.micro.app.ActivityApplication;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class StepsDonateSlice extends ActivityApplication {
   @Override
   protected void openSlice(JSONObject params) {
      try {
         params.a("micro_intent_target_activity", (Object) "com.alipay.watch.pubwelfare.stepsdonate.ui.StepsDonateHomeActivity");
         // Both writes share one try, so if the first throws, the ability slice is never set.
         params.a("micro_intent_target_ability_slice", (Object) "com.alipay.watch.pubwelfare.stepsdonate.ui.StepsDonateHomeAbilitySlice");
      } catch (JSONException e) {
         WatchLogger.errorWithTagAndThrowable("StepDonateApp", "openSlice", e);
      }

      this.startSlice(params);
   }
}
