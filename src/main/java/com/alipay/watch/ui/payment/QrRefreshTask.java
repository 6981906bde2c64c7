/*
 * Takes one income record while the activity is not stopped. With no record, it queues revealTask
 * again in 2000 ms. With a record, it shows the red pack theme with the record's subtitle, title
 * and formatted time, and QrRefreshCallback queues revealTask again after that theme is dismissed.
 */
package com.alipay.watch.ui.payment;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.wallet.IncomeManager;
import app.wallet.IncomeRecord;

class QrRefreshTask implements Runnable {
    final QinziReceiveQrCodeActivity activity;

    QrRefreshTask(QinziReceiveQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.isStopped) {
            try {
                IncomeRecord msg = IncomeManager.getInstance().takeRecord();
                if (msg == null) {
                    QinziReceiveQrCodeActivity.uiHandler.removeCallbacks(this.activity.revealTask);
                    QinziReceiveQrCodeActivity.uiHandler.postDelayed(this.activity.revealTask, 2000);
                    return;
                }
                // Record time is in seconds
                this.activity.showRedPackTheme(msg.getSubtitle(), msg.getTitle(), new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(Long.valueOf(msg.getTime()).longValue() * 1000)), new QrRefreshCallback(this));
            } catch (Throwable e) {
                // On an exception, nothing is rescheduled here, unlike the empty-record path.
                e.printStackTrace();
            }
        }
    }
}
