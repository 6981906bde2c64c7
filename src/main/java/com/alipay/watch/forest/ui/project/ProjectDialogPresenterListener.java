/*
 * Click handler for a dialog button on the project detail screen: it dismisses the dialog first
 * and then asks the activity's presenter to protect.
 */
package com.alipay.watch.forest.ui.project;

import android.app.Dialog;
import android.view.View;

class ProjectDialogPresenterListener implements View.OnClickListener {
    final ForestProjectDetailActivity activity;
    final Dialog dialog;

    ProjectDialogPresenterListener(ForestProjectDetailActivity forestProjectDetailActivity, Dialog dialog) {
        this.activity = forestProjectDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.getPresenter().protect();
    }
}
