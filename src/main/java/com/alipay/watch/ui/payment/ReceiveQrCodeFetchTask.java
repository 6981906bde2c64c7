/*
 * Generates a fresh receive code, shows it as a QR image on QinziReceiveQrCodeActivity and then
 * schedules the activity's themeRotateTask for 60000 ms later. If code generation throws, the task
 * only logs and stops. If the code is empty, it opens QinziWatchUnboundedTipsActivity with an
 * error text and a log key, then finishes this activity.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.DebugLog;
import com.eg.android.AlipayGphone.x.R;

import app.wallet.OtpManager;

class ReceiveQrCodeFetchTask implements Runnable {
    final QinziReceiveQrCodeActivity activity;

    ReceiveQrCodeFetchTask(QinziReceiveQrCodeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Does nothing while the activity is paused or before the shared uiHandler exists.
        if (!this.activity.isPaused && QinziReceiveQrCodeActivity.uiHandler != null) {
            // Drops any pending themeRotateTask; it is posted again only after a code is shown.
            QinziReceiveQrCodeActivity.uiHandler.removeCallbacks(this.activity.themeRotateTask);
            String receiveCode = null;
            try {
                receiveCode = OtpManager.getInstance().generateOtp();
            } catch (Throwable e) {
                DebugLog.logException(e);
                return;
            }
            // isPaused is checked again because the activity may have paused while the code was
            // being generated.
            if (!this.activity.isPaused) {
                if (TextUtils.isEmpty(receiveCode)) {
                    try {
                        this.activity.logExp(LogConfigProvider.joinKey("CollectMoney", "FailPage"));
                        Intent intent = new Intent(this.activity, QinziWatchUnboundedTipsActivity.class);
                        // The error text and the retry hint are each placed after a leading |
                        // separator, giving |errorText|retryHint.
                        intent.putExtra("userGuideTips", "|" + this.activity.getString(R.string.gen_receive_code_error) + "|" + this.activity.getString(R.string.binding_tips_redo));
                        // TipsBindingClickListener reads this logcode back and logs it when its
                        // button is pressed.
                        intent.putExtra("logcode", LogConfigProvider.joinKey("CollectMoney", "FailPage", "ConfirmButton", "Confirm"));
                        this.activity.startActivity(intent);
                        this.activity.finish();
                        return;
                    } catch (Throwable e) {
                        DebugLog.logException(e);
                        return;
                    }
                }
                try {
                    ImageView ivReceive = (ImageView) this.activity.findViewById(R.id.iv_receive_qrcode);
                    DebugLog.logDebug("############ receiveCode:" + receiveCode);
                    ivReceive.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(receiveCode));
                    // Removing before posting keeps at most one themeRotateTask pending.
                    QinziReceiveQrCodeActivity.uiHandler.removeCallbacks(this.activity.themeRotateTask);
                    QinziReceiveQrCodeActivity.uiHandler.postDelayed(this.activity.themeRotateTask, 60000);
                } catch (Throwable e) {
                    DebugLog.logException(e);
                }
            }
        }
    }
}
