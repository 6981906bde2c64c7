/*
 * Dismisses loading dialogs and switches CloadScanPayProcessActivity to the cload_scan_pay_pre
 * layout. It then wires the money-enter and cancel buttons to listeners, which reach the
 * activity's shared state through this task's activity field.
 */
package com.alipay.watch.ui.payment;

import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.eg.android.AlipayGphone.x.R;

class ProcessLayoutTask implements Runnable {
    final CloadScanPayProcessActivity activity;

    ProcessLayoutTask(CloadScanPayProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialogUtils.dismissAll();
        this.activity.setContentView(R.layout.cload_scan_pay_pre);
        this.activity.findViewById(R.id.prepay_money_enter).setOnClickListener(new MoneyEnterClickListener(this));
        this.activity.findViewById(R.id.prepay_cancel).setOnClickListener(new CancelClickListener(this));
    }
}
