/*
 * Reads today's steps from the hardware step-counter sensor. requestSteps stores the callback,
 * registers SensorListener and schedules a TimeoutTask for 1500 ms later. Whichever of the two
 * first finds a non-null callback reports to it. Both reach into the package-private callback and
 * sensorManager fields, and bootPrefix captures the boot time once per class load.
 */
package com.alipay.watch.f.steps;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SensorStepCounter extends StepCounter {

  final SensorManager sensorManager;
  StepCallback callback;

  private SensorEventListener listener = new SensorListener(this);

  /**
   * Boot time formatted as yyyyMMdd_HHmm and fixed when the class loads, so it lines up with the
   * first two fields of the StepCache record.
   */
  final static String bootPrefix;

  static {
    bootPrefix = formatBootTime();
  }

  public SensorStepCounter() {
    sensorManager = (SensorManager) WatchApplication.getApplication().getSystemService(Context.SENSOR_SERVICE);
  }

  private static String formatBootTime() {
    Date bootTimeDate = new Date();
    // The boot instant is now minus elapsedRealtime, which counts time since boot including sleep.
    // For example, now 10:00 with 2 hours elapsed gives 08:00.
    long bootTimestamp = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    bootTimeDate.setTime(bootTimestamp);
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmm");
    return sdf.format(bootTimeDate) ;
  }

  /**
   * 注册计步传感器，1.5秒后超时
   */
  @Override
  public void requestSteps(StepCallback callback) {
    this.callback = callback;
    if (sensorManager != null) {
      Sensor stepCountSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
      if (stepCountSensor != null) {
        // A delay of 0 is SensorManager.SENSOR_DELAY_FASTEST.
        sensorManager.registerListener(listener, stepCountSensor, 0);
        TaskExecutor.postDelayed(new TimeoutTask(this), 1500L);
      } else if (callback != null) {
        callback.onFailed("11");
      }
    } else  if(callback != null){
      callback.onFailed("10");
    }
  }

  @Override
  public void stop() {
    // Clearing callback first means a late sensor event or the timeout finds nothing to report.
    callback = null;
    if(sensorManager != null){
      sensorManager.unregisterListener(listener);
    }
  }
}
