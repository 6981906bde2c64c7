/*
 * Click listener that forwards a tap on an active-task row to the adapter's task callback, passing
 * along the task it was created with.
 */
package com.alipay.watch.manor.ui.task;

import android.view.View;

import com.alipay.payinnovation.core.model.antFarm.models.TaskModel;

class ActiveTaskClickListener implements View.OnClickListener {

    final TaskAdapter adapter;
    final TaskModel task;

    ActiveTaskClickListener(TaskAdapter taskAdapter, TaskModel taskModel) {
        adapter = taskAdapter;
        task = taskModel;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onTaskClick(task);
    }
}
