/*
 * Reports code 12 when the 1500 ms timer fires, unless the listener or stop cleared the callback
 * first.
 */
package com.alipay.watch.f.steps;

class TimeoutTask implements Runnable{

  final SensorStepCounter counter;

  TimeoutTask(SensorStepCounter counter) {
    this.counter = counter;
  }

  @Override public void run() {
    if (counter.callback != null) {
      counter.callback.onFailed("12");
    }
  }
}
