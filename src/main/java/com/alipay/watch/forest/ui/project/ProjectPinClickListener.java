/*
 * Click handler that asks the project detail presenter to request protection for the project it
 * was built with, and skips the call whenever ThrottleUtil.isRapidRepeat(1500L) reports the click
 * as a rapid repeat.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.forest.rpc.model.ProjectDetailDTO;

class ProjectPinClickListener implements View.OnClickListener {
    final ForestProjectDetailActivity activity;
    final ProjectDetailDTO project;

    ProjectPinClickListener(ForestProjectDetailActivity forestProjectDetailActivity, ProjectDetailDTO projectDetailDTO) {
        this.activity = forestProjectDetailActivity;
        this.project = projectDetailDTO;
    }

    @Override
    public void onClick(View view) {
        if (!ThrottleUtil.isRapidRepeat(1500L)) {
            activity.getPresenter().requestProtect(this.project);
        }
    }
}
