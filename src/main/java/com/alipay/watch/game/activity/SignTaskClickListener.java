/*
 * Confirms a server task on click by sending {"taskId": id} to GameTaskManager.completeTask with a
 * ServerTaskCallback. Any exception is swallowed, so a failed request leaves the confirm screen
 * unchanged.
 */
package com.alipay.watch.game.activity;

import android.view.View;

import com.alipay.watch.game.task.GameTaskManager;

import org.json.JSONObject;

/**
 * 服务端任务确认点击监听器
 */
class SignTaskClickListener implements View.OnClickListener {
    final TaskActivity activity;

    SignTaskClickListener(TaskActivity taskActivity) {
        activity = taskActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            JSONObject json = new JSONObject();
            json.put("taskId", activity.task.taskId);
            GameTaskManager.getInstance(activity).completeTask(json.toString(),
                    new ServerTaskCallback(this));
        } catch (Throwable t) {
        }
    }
};
