/*
 * Opens the project detail screen for a tapped project. It puts the target activity and the
 * project id into a JSONObject and passes it to the adapter's activity through
 * startSliceForResult, with 10000 as the second argument.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;

import org.json.alipay.JSONObject;

import com.alipay.watch.forest.rpc.model.ProjectItemDTO;
import com.alipay.watch.forest.ui.project.ForestProjectDetailActivity;
import com.alipay.watch.log.WatchLogger;

class ProjectItemClickListener implements View.OnClickListener {

    final ProjectListAdapter adapter;
    final ProjectItemDTO     project;

    ProjectItemClickListener(ProjectListAdapter adapter, ProjectItemDTO project) {
        this.adapter = adapter;
        this.project = project;
    }

    @Override
    public void onClick(View v) {
        JSONObject projectInfo = null;
        // Any Throwable is logged; a failure while creating the object leaves projectInfo null,
        // and that null is still passed on.
        try {
            projectInfo = new JSONObject();
            projectInfo.a("micro_intent_target_activity", (Object) ForestProjectDetailActivity.class.getName());
            projectInfo.a("projectItemId", (Object) project.projectId);
        } catch (Throwable e) {
            WatchLogger.errorThrowable(e);
        }

        adapter.activity.startSliceForResult(projectInfo, 10000);
    }
}
