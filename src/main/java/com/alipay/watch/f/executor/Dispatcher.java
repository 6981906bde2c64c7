/*
 * Contract for posting Runnable tasks to an executor and for releasing that executor.
 */
package com.alipay.watch.f.executor;

public interface Dispatcher {
  boolean post(Runnable task);

  void release();
}
