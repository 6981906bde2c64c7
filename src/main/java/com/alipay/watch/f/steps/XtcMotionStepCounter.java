/*
 * Reads today's step total from a motion content provider and passes it to the callback. A missing
 * row, a null cursor or any exception reports failure code "13" instead.
 */
package com.alipay.watch.f.steps;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;

public class XtcMotionStepCounter extends StepCounter {

  @Override public void requestSteps(StepCallback callback) {
    Cursor cursor = null;
    ContentResolver contentResolver = WatchApplication.getApplication().getContentResolver();
    Uri uri = Uri.parse("content://com.brirevan.motion/step");
    try {
      cursor = contentResolver.query(uri, null, null, null, null);
      // Only the first row is read. A null cursor or an empty result falls through to the failure
      // report below.
      if(cursor != null && cursor.moveToNext()){
        int step = cursor.getInt(cursor.getColumnIndex("step"));
        WatchLogger.debug("query today step success = " + step);
        if(callback != null){
          callback.onStepCount(step);
          // Returning here skips the failure callback, while the finally block still closes the
          // cursor.
          return;
        }
      }
    } catch (Exception e) {
      // The exception is only logged, and control continues to the failure report.
      WatchLogger.errorThrowable(e);
    } finally {
      if(cursor != null){
        cursor.close();
      }
    }
    if(callback != null){
      callback.onFailed("13");
    }
  }

  /**
   * There is nothing to release, because each query opens and closes its own cursor.
   */
  @Override public void stop() {
  }
}
