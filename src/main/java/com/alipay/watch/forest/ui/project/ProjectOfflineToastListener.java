/*
 * Click handler that shows a fixed two-line square toast, with the pin toast icon, saying the
 * project is not online yet and cannot be protected.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.forest.resid.DrawableIds;

class ProjectOfflineToastListener implements View.OnClickListener {
    final ForestProjectDetailActivity activity;

    ProjectOfflineToastListener(ForestProjectDetailActivity forestProjectDetailActivity) {
        this.activity = forestProjectDetailActivity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.showStyledSquareToast(this.activity, "项目未上线\n还不能保护", 2000, DrawableIds.forest_project_pin_toast, -1);
    }
}
