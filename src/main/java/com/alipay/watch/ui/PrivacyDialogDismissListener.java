/*
 * Closes the privacy rejection dialog without setting a result, so the user stays on
 * PrivacyActivity.
 */
package com.alipay.watch.ui;

import android.app.AlertDialog;
import android.view.View;

class PrivacyDialogDismissListener implements View.OnClickListener {
    final PrivacyActivity activity;
    final AlertDialog dialog;

    PrivacyDialogDismissListener(PrivacyActivity privacyActivity, AlertDialog alertDialog) {
        this.activity = privacyActivity;
        this.dialog = alertDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
