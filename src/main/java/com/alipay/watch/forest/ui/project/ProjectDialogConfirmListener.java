/*
 * Confirm button handler that closes its dialog and then ends the project detail screen through
 * finishWithSuccess.
 */
package com.alipay.watch.forest.ui.project;

import android.app.Dialog;
import android.view.View;

class ProjectDialogConfirmListener implements View.OnClickListener {
    final ForestProjectDetailActivity activity;
    final Dialog dialog;

    ProjectDialogConfirmListener(ForestProjectDetailActivity forestProjectDetailActivity, Dialog dialog) {
        this.activity = forestProjectDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is not left showing over the finishing activity.
        this.dialog.dismiss();
        this.activity.finishWithSuccess();
    }
}
