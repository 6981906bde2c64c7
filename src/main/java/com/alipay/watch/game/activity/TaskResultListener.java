/*
 * Game task manager callback bound to the task activity; its onResult receives the task response
 * and takes no action.
 */
package com.alipay.watch.game.activity;

import com.alipay.watch.common.rpc.GameTaskRes;
import com.alipay.watch.game.task.GameTaskManager;

class TaskResultListener implements GameTaskManager.TaskCallback {

    final TaskActivity outerActivity;

    TaskResultListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onResult(GameTaskRes response) {
    }
}
