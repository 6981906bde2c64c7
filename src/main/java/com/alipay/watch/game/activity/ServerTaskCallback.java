/*
 * Handles the server's answer for a confirmed server task without inspecting the response. It
 * swaps in the confirm-result layout, posts FinishActivityRunnable on the activity's handler to
 * close the screen after 1.5 seconds, and logs a success event.
 */
package com.alipay.watch.game.activity;

import com.alipay.watch.common.rpc.GameTaskRes;
import com.alipay.watch.game.task.GameTaskManager.TaskCallback;
import com.eg.android.AlipayGphone.x.R;

/**
 * service 任务完成服务端回调的监听器
 *
 * @brief service 任务完成服务端回调的监听器
 */
class ServerTaskCallback implements TaskCallback {
    final SignTaskClickListener clickListener;

    ServerTaskCallback(SignTaskClickListener taskClickListener) {
        clickListener = taskClickListener;
    }

    @Override
    public void onResult(GameTaskRes res) {
        clickListener.activity.setContentView(R.layout.server_task_client_confirm_result);
        clickListener.activity.handler.postDelayed(new FinishActivityRunnable(this), 1500);
        clickListener.activity.logExp("QZGame_game_server_task_success", "");
    }
};
