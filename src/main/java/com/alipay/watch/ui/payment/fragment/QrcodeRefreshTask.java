/*
 * Refreshes the payment QR code on the fragment's handler, in the same way as the barcode task but
 * without a text line. It fetches a one-time code, renders it with createHighQrBitmap and posts
 * itself again after 60 seconds. When the code is empty, it opens a tips screen and finishes the
 * activity. When fetching throws, it retries in 60 seconds. The logs use the "Qrcode" keys but
 * still report PayPagerAdapter.barcodePosition.
 */
package com.alipay.watch.ui.payment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import app.wallet.OtpManager;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.ui.payment.QinziWatchUnboundedTipsActivity;
import com.eg.android.AlipayGphone.x.R;

class QrcodeRefreshTask implements Runnable {
    final QrcodeFragment fragment;

    QrcodeRefreshTask(QrcodeFragment barcodeFragment) {
        this.fragment = barcodeFragment;
    }

    @Override
    public void run() {
        // A paused fragment ends the chain, because nothing is reposted.
        if (fragment.paused) {
            return;
        }
        // Clearing any queued run first keeps at most one pending refresh after the repost.
        fragment.handler.removeCallbacks(fragment.refreshTask);

        String barCode = null;
        try {
            barCode = OtpManager.getInstance().getOtp(null);
        } catch (Throwable e) {
            BehaviorLogger.logError("getBarcodeError", e);
            // A failed fetch only logs the error and tries again a minute later.
            fragment.handler.postDelayed(fragment.refreshTask, 60000);
            return;
        }

        if (TextUtils.isEmpty(barCode)) {
            try {
                BehaviorLogger.logExposureWithExtras(LogConfigProvider.joinKey("CodePay", "Qrcode", "GenFailPage"), "CodePayNew", String.valueOf(PayPagerAdapter.barcodePosition), String.valueOf(fragment.selected));
                Activity activity = fragment.getActivity();
                // With no activity attached, the task returns and no further refresh is scheduled.
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), QinziWatchUnboundedTipsActivity.class);
                // The tips text is the error message and the retry hint, each preceded by "|".
                intent.putExtra("userGuideTips", "|" + activity.getString(R.string.gen_code_error) + "|" + activity.getString(R.string.binding_tips_redo));
                intent.putExtra("logcode", LogConfigProvider.joinKey("CodePay", "Qrcode", "GenFailPage", "Confirm"));

                fragment.startActivity(intent);
                activity.finish();
            } catch (Throwable e) {
                DebugLog.logException(e);
            }
        } else {
            try {
                BehaviorLogger.logExposureWithExtras(LogConfigProvider.joinKey("CodePay", "Qrcode", "GenSuccess"), "CodePayNew", String.valueOf(PayPagerAdapter.barcodePosition), String.valueOf(fragment.selected));
                if (fragment.rootView != null) {
                    ImageView codepayView = (ImageView) fragment.rootView.findViewById(R.id.codepay_qrcode);
                    DebugLog.logDebug("############ payCode refreshed");
                    codepayView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(barCode));
                }
                // The task reschedules even when rootView is null. An exception thrown while
                // rendering skips this step and stops the chain.
                fragment.handler.removeCallbacks(fragment.refreshTask);
                fragment.handler.postDelayed(fragment.refreshTask, 60000);
            } catch (Throwable e) {
                DebugLog.logException(e);
            }
        }
    }
}
