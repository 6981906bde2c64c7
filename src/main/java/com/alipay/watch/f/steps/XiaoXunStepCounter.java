/*
 * Reads today's steps from the global setting today_steps_value, taking the text after its first
 * underscore as the count.
 */
package com.alipay.watch.f.steps;

import android.content.ContentResolver;
import android.provider.Settings;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;

public class XiaoXunStepCounter extends StepCounter {

  /**
   * 从系统设置读取今日步数
   */
  @Override public void requestSteps(StepCallback callback) {
    try {
      ContentResolver contentResolver = WatchApplication.getApplication().getContentResolver();
      String stepValue = Settings.Global.getString(contentResolver, "today_steps_value");
      // For example, X_1234 gives 1234. With no underscore, indexOf returns -1 and the whole value
      // is parsed. A null setting or non-numeric text throws and ends in code 13.
      String count= stepValue.substring(stepValue.indexOf("_") +1);
      int _count = new Integer(count);
      if(callback != null){
        callback.onStepCount(_count);
        return;
      }
    } catch (Exception e) {
      WatchLogger.errorThrowable(e);
    }
    if(callback != null){
      callback.onFailed("13");
    }
  }

  @Override
  public void stop() {
  }
}
