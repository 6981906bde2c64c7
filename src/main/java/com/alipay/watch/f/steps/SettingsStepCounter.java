/*
 * Reads today's step count from the global setting kid_today_steps and reports it at once. It
 * reports 0 when the setting is absent or not an integer.
 */
package com.alipay.watch.f.steps;

import android.content.ContentResolver;
import android.provider.Settings;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;

public class SettingsStepCounter extends StepCounter {

  @Override public void requestSteps(StepCallback callback) {
    ContentResolver contentResolver = WatchApplication.getApplication().getContentResolver();
    try {
      int count = Settings.Global.getInt(contentResolver, "kid_today_steps", 0);

      // With a callback, the count is delivered and the method returns. After an exception the
      // code 13 branch below runs, and that branch does nothing when callback is null.
      if(callback != null){
        callback.onStepCount(count);
        return;
      }
    } catch (Exception e) {
      WatchLogger.errorThrowable(e);
    }
    if(callback != null){
      callback.onFailed("13");
    }
  }

  @Override public void stop() {
  }
}
