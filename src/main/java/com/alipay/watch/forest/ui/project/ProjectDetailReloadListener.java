/*
 * Click handler that ends the project detail screen through finishWithSuccess, whichever view was
 * clicked.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

class ProjectDetailReloadListener implements View.OnClickListener {
    final ForestProjectDetailActivity activity;

    ProjectDetailReloadListener(ForestProjectDetailActivity forestProjectDetailActivity) {
        this.activity = forestProjectDetailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishWithSuccess();
    }
}
