/*
 * Refreshes the payment barcode on the fragment's handler. It fetches a one-time code; on success
 * it draws it as a Code 128 bitmap with grouped digits and posts itself again after 60 seconds.
 * When the code is empty, it opens a tips screen with an error message and finishes the host
 * activity. It shares the fragment's paused flag, handler and refreshTask.
 */
package com.alipay.watch.ui.payment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallet.OtpManager;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.ui.payment.QinziWatchUnboundedTipsActivity;
import com.eg.android.AlipayGphone.x.R;

class BarcodeRefreshTask implements Runnable {
    final BarcodeFragment fragment;

    BarcodeRefreshTask(BarcodeFragment barcodeFragment) {
        this.fragment = barcodeFragment;
    }

    @Override
    public void run() {
        // While paused, the task returns without reposting, so the refresh chain stops until
        // refreshTask is posted again.
        if (fragment.paused) {
            return;
        }
        // Removes any queued run of refreshTask, so the repost below cannot leave two timers
        // running.
        fragment.handler.removeCallbacks(fragment.refreshTask);

        String barCode = null;
        try {
            barCode = OtpManager.getInstance().getOtp(null);
        } catch (Throwable e) {
            BehaviorLogger.logError("getBarcodeError", e);
            // When fetching the code throws, the task retries in 60 seconds and shows no failure
            // screen.
            fragment.handler.postDelayed(fragment.refreshTask, 60000);
            return;
        }
        if (TextUtils.isEmpty(barCode)) {
            try {
                BehaviorLogger.logExposureWithExtras(LogConfigProvider.joinKey("CodePay", "Barcode", "GenFailPage"), "CodePayNew", String.valueOf(PayPagerAdapter.barcodePosition), String.valueOf(fragment.selected));
                Activity activity = fragment.getActivity();
                // Without an activity the task ends without rescheduling.
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), QinziWatchUnboundedTipsActivity.class);
                // The two messages are each preceded by "|".
                intent.putExtra("userGuideTips", "|" + activity.getString(R.string.gen_code_error) + "|" + activity.getString(R.string.binding_tips_redo));
                intent.putExtra("logcode", LogConfigProvider.joinKey("CodePay", "Barcode", "GenFailPage", "Confirm"));
                fragment.startActivity(intent);
                activity.finish();
            } catch (Throwable e) {
                DebugLog.logException(e);
            }
        } else {
            try {
                BehaviorLogger.logExposureWithExtras(LogConfigProvider.joinKey("CodePay", "Barcode", "GenSuccess"), "CodePayNew", String.valueOf(PayPagerAdapter.barcodePosition), String.valueOf(fragment.selected));
                if (fragment.rootView != null) {
                    ImageView codepayView = (ImageView) fragment.rootView.findViewById(R.id.iv_pay_barcode);
                    TextView textView = (TextView) fragment.rootView.findViewById(R.id.tv_barcode);
                    DebugLog.logDebug("############ payCode refreshed");
                    codepayView.setImageBitmap(BarcodeBitmapUtils.createCode128Bitmap(barCode));
                    StringBuilder s = new StringBuilder(barCode);
                    // Inserting from the highest index down keeps the earlier positions valid.
                    // "123456789012345678" becomes "1234 5678 9012 345678". A code shorter than 12
                    // characters throws here, and the catch then skips the reschedule.
                    s.insert(12, ' ').insert(8, ' ').insert(4, ' ');
                    textView.setText(s.toString());
                }
                // The task reschedules even when rootView is null, so the timer keeps running
                // until the fragment is paused.
                fragment.handler.removeCallbacks(fragment.refreshTask);
                fragment.handler.postDelayed(fragment.refreshTask, 60000);
            } catch (Throwable e) {
                DebugLog.logException(e);
            }
        }
    }
}
