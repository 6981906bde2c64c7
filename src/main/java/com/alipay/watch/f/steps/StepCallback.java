package com.alipay.watch.f.steps;

/**
 * Results are delivered through exactly one of the two methods per request.
 */
public interface StepCallback {
  void onStepCount(int stepCount);

  /**
   code[10] 无法获取传感器服务
   code[11] 没有计步传感器
   code[12] 超时
   code[13] 非超时异常
   */
  void onFailed(String code);
}
