/*
 * Turns one step-counter sensor reading into today's total for SensorStepCounter. It reads the
 * record kept by StepCache, rewrites that record, hands the total once to the pending callback,
 * and then unregisters itself. The record has the form date_boottime_savedSteps_lastSensorValue.
 * Comparing it with SensorStepCounter.bootPrefix shows whether the device rebooted after the
 * record was written.
 */
package com.alipay.watch.f.steps;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

class SensorListener implements SensorEventListener {

  final SensorStepCounter counter;

  SensorListener(SensorStepCounter counter) {
    this.counter = counter;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
      // values[0] of TYPE_STEP_COUNTER is the running count since the last reboot.
      int curCount = (int) event.values[0];
      int savedStepCount = 0;
      int totalStepcount = curCount;
      try {
        String fullTimeStr = StepCache.getTodayStepCount();
        String[] timeStrs = fullTimeStr.split("_");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String msNowTime = sdf.format(new Date());
        // A record that does not split into four parts is ignored, so savedStepCount stays 0 and
        // the total is just curCount.
        if (timeStrs.length == 4) {
          /* 日期_boot时间_开机后到重启时走的步数_重启时最大步 */
          String day = timeStrs[0];
          String boottime = timeStrs[1];
          int lastStepCount = Integer.parseInt(timeStrs[2]);
          int lastCount = Integer.parseInt(timeStrs[3]);
          // A record from another day leaves savedStepCount at 0, so counting restarts for today.
          if (TextUtils.equals(day, msNowTime)) {
            // Example, with today as D: boot prefix D_0900 against record D_0800_500_300 means a
            // reboot happened after the record, so 500 + 300 = 800 is carried over and a sensor
            // value of 40 gives 840. With prefix D_0800 only 500 carries over, giving 540.
            if (SensorStepCounter.bootPrefix.startsWith(msNowTime)) {
              // 记录之后重启过，累加重启前的步数
              if (!SensorStepCounter.bootPrefix.equalsIgnoreCase(day + "_" + boottime)) {
                lastStepCount += lastCount;
              }
            }
            savedStepCount = lastStepCount;
          }
          // After this block the record is rewritten with the boot prefix, or today_0000 when boot
          // was on an earlier day, plus savedStepCount and curCount. The next reading after a
          // reboot can then add the old sensor value.
          totalStepcount = savedStepCount + curCount;
        }

        // 开机不在今天时，以当天0点作为前缀
        StepCache.setTodayStepCount((SensorStepCounter.bootPrefix.startsWith(msNowTime) ? SensorStepCounter.bootPrefix : (msNowTime + "_0000")) + "_" + savedStepCount + "_" + curCount);
        WatchLogger.debugForModule("DefaultStepCounter",
          "localStepCount: " + fullTimeStr
            + ", boot time: " + SensorStepCounter.bootPrefix + ", prefix: " + fullTimeStr
            + ", last count: " + savedStepCount
            + ", cur count: " + curCount
            + ", total count: " + totalStepcount);
      } catch (Throwable e) {
        // Failures are only logged. The callback still gets whatever total was reached, which is
        // curCount if parsing failed.
        WatchLogger.errorWithThrowable("DefaultStepCounter", e);
      }

      // Clearing callback after use means later events, and TimeoutTask, find nothing to report.
      if (counter.callback != null) {
        counter.callback.onStepCount(totalStepcount);
        counter.callback = null;
      }
    }
    // Unregistering after any event, even one from another sensor type, ends each registration
    // after its first event.
    if (counter.sensorManager != null) {
      counter.sensorManager.unregisterListener(this);
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }
}
