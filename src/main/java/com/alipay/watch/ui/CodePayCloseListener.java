/*
 * Handles a click by logging a close-dialog confirm event keyed by whether the activity's pager
 * shows the barcode or the QR code page, then dismissing the activity's loading dialog, which it
 * reaches through the PayQueryCallback it holds.
 */
package com.alipay.watch.ui;

import android.view.View;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.ui.payment.fragment.PayPagerAdapter;

class CodePayCloseListener implements View.OnClickListener {

    final PayQueryCallback callback;

    CodePayCloseListener(PayQueryCallback queryCallback) {
        this.callback = queryCallback;
    }

    @Override
    public void onClick(View v) {
        // With no pager, logging is skipped but the dialog is still dismissed; a page matching
        // neither position logs nothing.
        if(callback.activity.viewPager != null){
            if (callback.activity.viewPager.getCurrentItem() == PayPagerAdapter.barcodePosition) {
                callback.activity.logEvent(LogConfigProvider.joinKey("CodePay","Barcode", "ClosedDialog", "Confirm"), "CodePayNew",String.valueOf(PayPagerAdapter.barcodePosition));
            }else if(callback.activity.viewPager.getCurrentItem() == PayPagerAdapter.qrcodePosition){
                callback.activity.logEvent(LogConfigProvider.joinKey("CodePay","Qrcode", "ClosedDialog", "Confirm"), "CodePayNew",String.valueOf(PayPagerAdapter.barcodePosition));
            }
        }
        callback.activity.loadingDialog.dismiss();
    }
}
