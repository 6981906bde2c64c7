/*
 * Click handler that shows a fixed two-line square toast, with the pin toast icon, telling the
 * user there is not yet enough energy to protect.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.forest.resid.DrawableIds;

class ProjectEnergyToastListener implements View.OnClickListener {
    final ForestProjectDetailActivity activity;

    ProjectEnergyToastListener(ForestProjectDetailActivity forestProjectDetailActivity) {
        this.activity = forestProjectDetailActivity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.showStyledSquareToast(this.activity, "能量不足\n还不能保护", 2000, DrawableIds.forest_project_pin_toast, -1);
    }
}
