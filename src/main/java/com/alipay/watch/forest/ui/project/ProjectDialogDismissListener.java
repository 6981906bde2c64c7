/*
 * Button handler that only dismisses its dialog, so the detail activity stays open and nothing
 * else is triggered.
 */
package com.alipay.watch.forest.ui.project;

import android.app.Dialog;
import android.view.View;

class ProjectDialogDismissListener implements View.OnClickListener {
    final ForestProjectDetailActivity activity;
    final Dialog dialog;

    ProjectDialogDismissListener(ForestProjectDetailActivity forestProjectDetailActivity, Dialog dialog) {
        this.activity = forestProjectDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
