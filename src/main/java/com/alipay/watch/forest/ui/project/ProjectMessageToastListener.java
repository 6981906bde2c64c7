/*
 * Click handler that shows one fixed message, given at construction, as a styled square toast over
 * the project detail activity, using the pin toast drawable through
 * DialogUtil.showStyledSquareToast.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.forest.resid.DrawableIds;

class ProjectMessageToastListener implements View.OnClickListener {
    final ForestProjectDetailActivity activity;
    final String message;

    ProjectMessageToastListener(ForestProjectDetailActivity forestProjectDetailActivity, String message) {
        this.activity = forestProjectDetailActivity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.showStyledSquareToast(this.activity, this.message, 2000, DrawableIds.forest_project_pin_toast, -1);
    }
}
