/*
 * Opens the donation record list through the home presenter when the record button is tapped.
 */
package com.alipay.watch.pubwelfare.stepsdonate.ui;

import android.view.View;

class RecordButtonClickListener implements View.OnClickListener {

    final StepsDonateHomeActivity activity;

    RecordButtonClickListener(StepsDonateHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().openRecordList();
    }
}
