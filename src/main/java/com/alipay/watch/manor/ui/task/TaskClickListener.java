/*
 * Click listener that hands its task to the adapter's TaskClickCallback; the adapter attaches it
 * to jump-task rows when only jump tasks are listed.
 */
package com.alipay.watch.manor.ui.task;

import android.view.View;

import com.alipay.payinnovation.core.model.antFarm.models.TaskModel;

class TaskClickListener implements View.OnClickListener {

    final TaskAdapter adapter;
    final TaskModel task;

    TaskClickListener(TaskAdapter taskAdapter, TaskModel taskModel) {
        adapter = taskAdapter;
        task = taskModel;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onTaskClick(task);
    }
}
