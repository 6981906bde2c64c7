/*
 * Handles the result of the pay-code encoding RPC for an OwnerPayCodeActivity, driving its UI and
 * writing its fields directly. On a successful response it builds the screen once, schedules the
 * expire and refresh runnables on the activity's handler, then shows the returned QR code and
 * restarts refreshing. Failures split on firstLoad: before any code was shown, a toast and a
 * return to input; afterwards, a failure result and finishing the activity. An RpcException opens
 * a network-error screen instead.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.IotPayCodeEncodeRes;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.ui.NetErrorTipsActivity;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.Callback;
import com.eg.android.AlipayGphone.x.R;

class OwnerPayCodeCallback implements Callback.Listener<IotPayCodeEncodeRes> {
   /**
    * Shared state: every callback reads and mutates this activity's package-visible flags and
    * handler.
    */
   final OwnerPayCodeActivity activity;

   OwnerPayCodeCallback(OwnerPayCodeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(IotPayCodeEncodeRes res) {
      // A null res falls through to the generic failure branch below.
      if (res != null && res.success) {
         this.activity.codeShown = true;
         // firstLoad separates one-time setup from later refreshes; clearing it here means
         // subsequent successes only replace the bitmap.
         if (this.activity.firstLoad) {
            this.activity.firstLoad = false;
            this.activity.setContentView(R.layout.owner_pay_code);
            this.activity.expireRunnable = new OwnerPayCodeClearFlagRunnable(this);
            this.activity.refreshRunnable = new OwnerPayCodeKeepScreenOnRunnable(this);
            this.activity.handler.post(this.activity.refreshRunnable);
            // The refresh runnable is posted immediately, while the expire runnable fires 120000
            // ms, that is two minutes, after the first successful load.
            this.activity.handler.postDelayed(this.activity.expireRunnable, 120000L);
            TextView moneyText = (TextView)this.activity.findViewById(R.id.money_tv);
            moneyText.setText(this.activity.payAmount);
            this.activity.findViewById(R.id.iv_back).setOnClickListener(new OwnerPayCancelListener(this));
         }

         // Each success, first or not, logs the qrcode string and redraws the image from it.
         this.activity.logExp(LogConfigProvider.joinKey("OwnerPay", "OwnerScanPay", "QRCode"), "", this.activity.sourceFrom, res.qrcode);
         ((ImageView)this.activity.findViewById(R.id.owner_pay_image)).setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(res.qrcode));
         this.activity.restartRefresh();
      } else if (res != null && "2084".equals(res.errorCode)) {
         // Every failure branch clears codeShown and sets stopped before choosing between toast
         // and result screen.
         this.activity.codeShown = false;
         this.activity.stopped = true;
         if (this.activity.firstLoad) {
            DialogUtil.showToast(this.activity, "零花钱不够呀", 2000);
            this.activity.scheduleReturnToInput();
         } else {
            this.activity.paused = true;
            this.activity.showFailResult(res.errorCode, "零花钱不够呀");
            this.activity.finish();
         }
      } else if (res != null && "2086".equals(res.errorCode)) {
         this.activity.codeShown = false;
         this.activity.stopped = true;
         if (this.activity.firstLoad) {
            DialogUtil.showToast(this.activity, "花太多钱了哦", 2000);
            this.activity.scheduleReturnToInput();
         } else {
            this.activity.paused = true;
            this.activity.showFailResult(res.errorCode, "花太多钱了哦");
            this.activity.finish();
         }
      } else {
         this.activity.codeShown = false;
         this.activity.stopped = true;
         if (this.activity.firstLoad) {
            String message = "有点问题，再试试";
            if (res != null && !TextUtils.isEmpty(res.memo)) {
               message = res.memo;
            }

            DialogUtil.showToast(this.activity, message, 2000);
            this.activity.scheduleReturnToInput();
         } else {
            this.activity.paused = true;
            String message = "都怪宇宙的神秘力量";
            if (res != null && !TextUtils.isEmpty(res.memo)) {
               message = res.memo;
            }

            // res can still be null in this branch, so a null error code is passed.
            this.activity.showFailResult(res == null ? null : res.errorCode, message);
            this.activity.finish();
         }
      }
   }

   @Override
   public void onCancelled(Callback.CancelledException e) {
   }

   @Override
   public void onError(Throwable e, boolean fromCallback) {
      this.activity.codeShown = false;
      this.activity.paused = true;
      this.activity.stopped = true;
      // Only an RpcException leads to the error screen and finish; other throwables are just
      // logged, with the flags already set.
      if (e instanceof RpcException) {
         Intent intent = new Intent(this.activity, NetErrorTipsActivity.class);
         this.activity.startActivity(intent);
         this.activity.finish();
      } else {
         this.activity.logEvent(LogConfigProvider.joinKey("OwnerPay", "OwnScanPay", "Qrcode", "RpcException"), e.getMessage());
      }
   }

   @Override
   public void onFinished() {
      // Closes all loading dialogs through LoadingDialogUtils.
      LoadingDialogUtils.dismissAll();
   }
}
