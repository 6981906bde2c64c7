/*
 * Receives the outcome callbacks of a payment for an OwnerPayCodeActivity and drives that
 * activity. Success and failure are final: they set the activity's stopped and paused flags, show
 * a result and finish it. Pending, rejected and error all go through onPending, which, unless a
 * final outcome is already recorded, replaces any scheduled PayCodePollTask with a new one run
 * after 2000 ms.
 */
package com.alipay.watch.ui.payment;

import app.wallet.PayResultListener;

import com.alipay.watch.sdk.task.TaskExecutor;

class OwnerPayCallback implements PayResultListener {
    final OwnerPayCodeActivity activity;

    OwnerPayCallback(OwnerPayCodeActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onPaySuccess(String tradeNo, String realAmount) {
      // 支付成功
      this.activity.stopped = true;
      this.activity.paused = true;

      activity.showSuccessResult(tradeNo, realAmount, activity.payAmount, "OwnerPay");

      activity.finish();
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
      this.activity.stopped = true;
      this.activity.paused = true;

      // Only the exact code "UNKNOWN" gets the unknown-result screen; any other code, including
      // null, goes to the fail result.
      if("UNKNOWN".equals(errorCode)) {
        activity.showUnknownResult();
      } else {
        activity.showFailResult(errorCode, activity.getErrorMessage(errorCode));
      }

      activity.finish();
    }

    @Override
    public void onPending() {
      if (this.activity.stopped) {
        // 已有最终结果，忽略；
        return;
      }

      if(activity.statusCheckTask != null) {
        TaskExecutor.cancel(activity.statusCheckTask);
      }
      activity.statusCheckTask = new PayCodePollTask(this);
      TaskExecutor.executeDelayed(activity.statusCheckTask, 2000);
    }

    @Override
    public void onRejected(String errorCode, String errorMessage) {
      onPending();
    }

    @Override
    public void onError(Throwable throwable) {
      onPending();
    }
}
