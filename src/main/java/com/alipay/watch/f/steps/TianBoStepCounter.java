/*
 * Reads today's step count from a content provider that is queried by date. It uses today's date
 * as yyyy-MM-dd and reports the count column of the first matching row. It reports code 13 when
 * anything throws.
 */
package com.alipay.watch.f.steps;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TianBoStepCounter extends StepCounter {
  @Override public void requestSteps(StepCallback callback) {
    try {
      // Today's date in yyyy-MM-dd becomes the selection value for the date column.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
      String msNowTime = sdf.format(new Date());

      int count = queryStepCount(WatchApplication.getApplication(), msNowTime);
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


  private static int queryStepCount(Context context, String date) {
    ContentResolver contentResolver = context.getContentResolver();
    Uri uri = Uri.parse("content://com.diwo.stepcounter/stepcountdata");
    String[] projection = new String[] { "count" };
    // The parameterized selection keeps the date value out of the query text.
    String selection = "date = ?";
    String[] selectionArgs = new String[] { date };

    // A null cursor or an empty result gives 0, and callers receive that as a normal count, not a
    // failure.
    Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
    int stepCount = 0;
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        stepCount = cursor.getInt(cursor.getColumnIndex("count"));
      }
      cursor.close();
    }

    return stepCount;
  }
}
