/*
 * Sets PrivacyActivity's result to the rejection code 1001 and finishes it; system back returns
 * the same code.
 */
package com.alipay.watch.ui;

import android.view.View;

class PrivacyRejectListener implements View.OnClickListener {
    final PrivacyActivity activity;

    PrivacyRejectListener(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    public void onClick(View view) {
        this.activity.setResult(1001);
        this.activity.finish();
    }
}
