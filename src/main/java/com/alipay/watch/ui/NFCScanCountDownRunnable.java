/*
 * Shows the whole seconds left on the NFC scan countdown label, so 5999 ms appears as "5S". If
 * NFCScanActivity is already finishing, it cancels the activity's countDownTimer instead of
 * touching the view.
 */
package com.alipay.watch.ui;

import android.widget.TextView;

import com.eg.android.AlipayGphone.x.R;

class NFCScanCountDownRunnable implements Runnable {
    final NFCScanActivity.ScanCountDownTimer holder;
    final long millisUntilFinished;

    NFCScanCountDownRunnable(NFCScanActivity.ScanCountDownTimer scanCountDownTimer, long millisUntilFinished) {
        this.holder = scanCountDownTimer;
        this.millisUntilFinished = millisUntilFinished;
    }

    public void run() {
        if (!this.holder.activity.isFinishing()) {
            ((TextView) this.holder.activity.findViewById(R.id.nfc_scan_count_down)).setText(((int) (this.millisUntilFinished / 1000)) + "S");
        } else if (this.holder.activity.countDownTimer != null) {
            this.holder.activity.countDownTimer.cancel();
        }
    }
}
