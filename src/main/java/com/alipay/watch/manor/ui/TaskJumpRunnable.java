/*
 * Runs on TaskExecutor for a tapped task and creates a step counter through StepCounterFactory,
 * passing a FeedProgressCallback built from this runnable and its task.
 */
package com.alipay.watch.manor.ui;

import com.alipay.payinnovation.core.model.antFarm.models.TaskModel;
import com.alipay.watch.f.steps.StepCounterFactory;

class TaskJumpRunnable implements Runnable {
    final TaskClickListener owner;
    final TaskModel taskModel;

    TaskJumpRunnable(TaskClickListener owner, TaskModel taskModel) {
        this.owner = owner;
        this.taskModel = taskModel;
    }

    @Override
    public void run() {
        StepCounterFactory.create(new FeedProgressCallback(this));
    }
}
