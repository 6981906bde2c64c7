/*
 * Closes the held AppCenterHomeActivity on click; AppCenterHomeActivity.showError attaches it to
 * the error page's confirm button.
 */
package com.alipay.watch.appcenter.ui;

import android.view.View;

class AppCenterFinishClickListener implements View.OnClickListener {
    final AppCenterHomeActivity activity;

    AppCenterFinishClickListener(AppCenterHomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
