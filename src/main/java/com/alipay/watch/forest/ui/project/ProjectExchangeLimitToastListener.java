/*
 * Click handler that shows a fixed square toast, with the pin toast icon, saying the exchange
 * limit has been reached.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.forest.resid.DrawableIds;

class ProjectExchangeLimitToastListener implements View.OnClickListener {
    final ForestProjectDetailActivity activity;

    ProjectExchangeLimitToastListener(ForestProjectDetailActivity forestProjectDetailActivity) {
        this.activity = forestProjectDetailActivity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.showStyledSquareToast(this.activity, "已达兑换上限", 2000, DrawableIds.forest_project_pin_toast, -1);
    }
}
