/*
 * Closes the name-check screen when the cancel button is tapped, by finishing the activity it was
 * given.
 */
package com.alipay.watch.member.verify.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final CheckNameActivity activity;

    CancelClickListener(CheckNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
