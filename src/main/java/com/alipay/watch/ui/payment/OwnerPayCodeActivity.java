/*
 * Shows a scannable owner pay code for the amount passed in by intent and steers the user to a
 * result page or back to amount input. onCreate builds one trade number and starts the first
 * encode request. OwnerPayCodeCallback then swaps in the code layout, draws the QR image and calls
 * restartRefresh, which re-arms a 60-second task and a 2-second task after every shown code. The
 * volatile paused and stopped flags gate requestPayCode and pollPayCode, so onPause silences both.
 * onResume re-arms the timers only if a code is on screen. The show*Result methods choose among
 * result pages using server-side switches.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import app.wallet.IotPayManager;
import app.wallet.NetworkManager;
import app.wallet.OtpManager;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailStatusEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.BrightnessUtils;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.payResult.UnifyPayResultActivity;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.BindingBaseActivity;
import com.alipay.watch.unifypay.UnifyPaySuccessManager;
import com.eg.android.AlipayGphone.x.R;

public class OwnerPayCodeActivity extends BindingBaseActivity {
   /**
    * Built once in onCreate and sent with every encode request, so all codes shown by one instance
    * of this screen share a trade number.
    */
   String outTradeNo;
   /**
    * True until the first successful encode. The callback uses it to swap the layout only once,
    * and on failure to choose between a toast with a return to input and a result page.
    */
   boolean firstLoad;
   Runnable statusCheckTask;
   String sourceFrom;
   /**
    * Pending return to the input screen. onPause cancels it, and scheduleReturnToInput replaces
    * it, so at most one is queued.
    */
   private Runnable jumpTask;
   int windowInset;
   Runnable expireRunnable;
   /**
    * Main-looper handler that runs refreshRunnable and expireRunnable, separate from the
    * TaskExecutor tasks.
    */
   final Handler handler = new Handler(Looper.getMainLooper());
   String payAmount;
   /**
    * While true, pollPayCode does nothing. It is set by onPause and by every failed encode, and
    * cleared by restartRefresh.
    */
   volatile boolean stopped = false;
   Runnable refreshRunnable;
   /**
    * While true, requestPayCode does nothing. It is set by onPause, by encode errors and before
    * leaving for a fail result page.
    */
   volatile boolean paused = false;
   /**
    * Set only by a successful encode and cleared by any failure or error; onResume restarts the
    * timers only while it is true.
    */
   volatile boolean codeShown = false;
   private Runnable pendingTask;
   private final String payResultKey = "pay_result";
   private final String payFailMessageKey = "pay_fail_display_message";

   /**
    * Any earlier pending jump is cancelled first, so repeated failures queue one jump. After 2000
    * ms the money input screen opens with source "ownerScanPay", this screen finishes, and the
    * zero transition values drop the animation.
    */
   final void scheduleReturnToInput() {
      if (this.jumpTask != null) {
         TaskExecutor.cancel(this.jumpTask);
         this.jumpTask = null;
      }

      this.jumpTask = () -> {
         Intent intent = new Intent(this, MoneyInputActivity.class);
         intent.putExtra("sourceFrom", "ownerScanPay");
         this.startActivity(intent);
         this.finish();
         this.overridePendingTransition(0, 0);
      };
      TaskExecutor.executeDelayed(this.jumpTask, 2000L);
   }

   /**
    * Polls the scan result only while not stopped; OwnerPayCallback receives the answer.
    */
   final void pollPayCode() {
      if (!this.stopped) {
         IotPayManager.getInstance().queryScanCodeResult("", "watchPayCode", new OwnerPayCallback(this));
      }
   }

   /**
    * Clears paused and stopped and replaces both timers, cancelling any copy still queued so only
    * one of each runs: pendingTask after 60 s and statusCheckTask after 2 s. Called after each
    * successfully shown code and on resume.
    */
   final void restartRefresh() {
      this.paused = false;
      if (this.pendingTask != null) {
         TaskExecutor.cancel(this.pendingTask);
      }

      this.pendingTask = new OwnerPayCodeRefreshRunnable(this);
      TaskExecutor.executeDelayed(this.pendingTask, 60000L);
      this.stopped = false;
      if (this.statusCheckTask != null) {
         TaskExecutor.cancel(this.statusCheckTask);
      }

      this.statusCheckTask = new OwnerPayCodeStopRunnable(this);
      TaskExecutor.executeDelayed(this.statusCheckTask, 2000L);
   }

   /**
    * Skipped while paused. The loading dialog shown here is closed in
    * OwnerPayCodeCallback.onFinished, and every request reuses the amount and trade number set in
    * onCreate.
    */
   final void requestPayCode() {
      if (!this.paused) {
         LoadingDialogUtils.showProgressWithoutMessage(this);
         IotPayManager.getInstance().encodePayCode(this.payAmount, this.outTradeNo, new OwnerPayCodeCallback(this));
      }
   }

   /**
    * "2084" or "2085" gives the low-allowance message, and "2086" gives the spent-too-much-today
    * message. Any other code, including null, falls through to the default. For example, "9999"
    * leaves message empty, so the default is returned.
    */
   protected String getErrorMessage(String errorCode) {
      String message = "";
      if ("2084".equals(errorCode) || "2085".equals(errorCode)) {
         message = "零花钱余额不够了哦~";
      } else if ("2086".equals(errorCode)) {
         message = "今天花太多钱咯";
      }

      if (TextUtils.isEmpty(message)) {
         message = "都怪宇宙的神秘力量";
      }

      return message;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.logExp(LogConfigProvider.joinKey("OwnerPay", "OwnerScanPay"), "");
      // Trade number: user id, current time and ten random digits
      this.outTradeNo = OtpManager.getInstance().getUserId()
            + Long.toString(System.currentTimeMillis())
            + String.format("%010d", (long)(Math.random() * 1.0E10));
      // Makes the first successful callback swap to the code layout.
      this.firstLoad = true;
      this.payAmount = this.getIntent().getStringExtra("payAmount");
      this.sourceFrom = this.getIntent().getStringExtra("sourceFrom");
      // A null or empty source becomes "", so later logging passes a non-null value.
      if (TextUtils.isEmpty(this.sourceFrom)) {
         this.sourceFrom = "";
      }

      this.setContentView(R.layout.keyboard_secure_money);
      this.findViewById(android.R.id.content).setClickable(false);
      ((EditText)this.findViewById(R.id.money_edit)).setText("￥" + this.payAmount);
      // First request of this screen: paused is cleared and the task runs at once, not after the
      // 60-second delay that restartRefresh uses.
      this.paused = false;
      if (this.pendingTask != null) {
         TaskExecutor.cancel(this.pendingTask);
      }

      this.pendingTask = new OwnerPayCodeRefreshTwoRunnable(this);
      TaskExecutor.execute(this.pendingTask);
      // Records the screen brightness at creation in windowInset.
      this.windowInset = BrightnessUtils.getScreenBrightness(this);
   }

   @Override
   public void onPause() {
      super.onPause();
      // Both flags turn later requestPayCode and pollPayCode calls into no-ops until
      // restartRefresh clears them.
      this.paused = true;
      this.stopped = true;
      // Drops the queued 120-second expire callback and runs it now, so its effect applies at
      // pause time. The null check covers a pause before any code was shown.
      this.handler.removeCallbacks(this.expireRunnable);
      if (this.expireRunnable != null) {
         this.expireRunnable.run();
      }

      // Cancels the status check and the pending jump so neither fires while paused. Nulling the
      // fields stops a later cancel of a task that is already gone.
      if (this.statusCheckTask != null) {
         TaskExecutor.cancel(this.statusCheckTask);
         this.statusCheckTask = null;
      }

      if (this.jumpTask != null) {
         TaskExecutor.cancel(this.jumpTask);
         this.jumpTask = null;
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Only when a code is on screen, this repeats the first-display timing from the callback:
      // refresh is posted at once and expire after 120 s. The timers are then re-armed, which also
      // clears paused and stopped.
      if (this.codeShown) {
         this.handler.post(this.refreshRunnable);
         this.handler.postDelayed(this.expireRunnable, 120000L);
         this.restartRefresh();
      }
   }

   protected void showUnknownResult() {
      // The degradeRedEnvelope switch picks the legacy result page with a plain string result.
      // Otherwise the unified page gets enum values and a memo asking the user to confirm the
      // result with the merchant.
      if (NetworkManager.getInstance().degradeRedEnvelope) {
         Intent intent = new Intent(this, ScanPayResultActivity.class);
         intent.putExtra("pay_result", "unknown");
         this.startActivity(intent);
      } else {
         Intent intent = new Intent(this, UnifyPayResultActivity.class);
         intent.putExtra("pay_result", SkyPayResultEnum.unknown);
         intent.putExtra("pay_status", SkyPayFailStatusEnum.owner_pay_encode);
         intent.putExtra("pay_result_default_memo_str", "请与商家确认支付结果");
         this.startActivity(intent);
      }
   }

   /**
    * The legacy page receives only the message, and the unified page also gets the error code.
    * Callers in OwnerPayCodeCallback finish this activity right after.
    */
   protected void showFailResult(String errorCode, String message) {
      if (NetworkManager.getInstance().degradeRedEnvelope) {
         Intent intent = new Intent(this, ScanPayResultActivity.class);
         intent.putExtra("pay_result", "fail");
         intent.putExtra("pay_fail_display_message", message);
         this.startActivity(intent);
      } else {
         Intent intent = new Intent(this, UnifyPayResultActivity.class);
         intent.putExtra("pay_result", SkyPayResultEnum.fail);
         intent.putExtra("pay_status", SkyPayFailStatusEnum.owner_pay_encode);
         intent.putExtra("pay_result_error_code", errorCode);
         intent.putExtra("pay_result_default_memo_str", message);
         this.startActivity(intent);
      }
   }

   /**
    * Checked in order. The unified-page switch for "30000004" goes through UnifyPaySuccessManager
    * and does not pass source. Then the degrade flag picks CommonPaySuccessActivity with card
    * drawing. Otherwise a custom unified result page opens.
    */
   protected void showSuccessResult(String tradeNo, String realAmount, String totalAmount, String source) {
      if (UnifyPaySuccessManager.isUnifyPayResultPage("30000004")) {
         UnifyPaySuccessManager.startResultPage(this.getPresenter(), "OwnerPay", tradeNo, realAmount, totalAmount);
      } else if (NetworkManager.getInstance().degradeRedEnvelope) {
         Intent intent = new Intent(this, CommonPaySuccessActivity.class);
         intent.putExtra("realAmount", realAmount);
         intent.putExtra("totalAmount", totalAmount);
         intent.putExtra("source", source);
         intent.putExtra("needDrawCard", true);
         this.startActivity(intent);
      } else {
         Intent intent = new Intent(this, UnifyPayResultActivity.class);
         intent.putExtra("pay_result_is_custom", true);
         intent.putExtra("pay_result", SkyPayResultEnum.succeed);
         intent.putExtra("pay_real_amount", realAmount);
         intent.putExtra("pay_total_amount", totalAmount);
         intent.putExtra("source", source);
         this.startActivity(intent);
      }
   }
}
