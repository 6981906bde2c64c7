/*
 * Base for step sources: requestSteps reports through a StepCallback, and stop cancels the
 * request.
 */
package com.alipay.watch.f.steps;

public abstract class StepCounter {

  /**
   * 请求接口后，通过callback回调
   */
  public abstract void requestSteps(StepCallback callback);

  /**
   * 当计步操作取消时，调用此接口，可做一些清理工作
   */
  public abstract void stop();
}
