package com.alipay.watch.manor.ui;

import android.text.TextUtils;

import com.alipay.payinnovation.core.model.antFarm.models.TaskModel;
import com.alipay.watch.scheme.SchemeHelper;
import com.alipay.watch.manor.ui.task.TaskAdapter;
import com.alipay.watch.sdk.task.TaskExecutor;

class TaskClickListener implements TaskAdapter.TaskClickCallback {
    final ManorTaskListActivity activity;

    TaskClickListener(ManorTaskListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTaskClick(TaskModel taskModel) {
        if ("TODO".equals(taskModel.taskStatus) && !TextUtils.isEmpty(taskModel.jumpUrl)) {
            SchemeHelper.getInstance().jumpToPage(this.activity.getPresenter(), taskModel.jumpUrl, null);
            // URLs that contain the fixed startapp scheme hand off to TaskJumpRunnable on
            // TaskExecutor and skip finishTask here. Every other URL finishes the task by its
            // bizKey right after the jump.
            if (taskModel.jumpUrl.contains("alipays://platformapi/startapp?appId=30000007")) {
                TaskExecutor.execute(new TaskJumpRunnable(this, taskModel));
                return;
            }
            activity.getPresenter().finishTask(taskModel.bizKey);
        }
    }


}
