/*
 * Click handler on the tips screen. It logs the event key passed in the launching intent's logcode
 * extra, opens GameWatchBindingActivity with isShowAgreement set to true, and finishes the tips
 * screen.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.ui.GameWatchBindingActivity;

class TipsBindingClickListener implements View.OnClickListener {
    final QinziWatchUnboundedTipsActivity activity;

    TipsBindingClickListener(QinziWatchUnboundedTipsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // ReceiveQrCodeFetchTask sets this extra when it could not make a receive code.
        String logcode = this.activity.getIntent().getStringExtra("logcode");
        this.activity.logEvent(logcode, "");
        Intent intent = new Intent();
        intent.putExtra("isShowAgreement", true);
        intent.setClass(this.activity, GameWatchBindingActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
