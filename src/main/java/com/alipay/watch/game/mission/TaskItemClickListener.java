/*
 * Handles taps on the unfinished-task list, ignoring a tap that ThrottleUtil reports as a rapid
 * repeat within 1000 ms. The tapped position indexes the owner's unfinishedTasks, so that list
 * must still match what the adapter drew. One task id opens the binding tips activity and logs an
 * exposure event; every other task opens TaskActivity with the task in the "view_task" extra.
 */
package com.alipay.watch.game.mission;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.game.activity.TaskActivity;
import com.alipay.watch.game.task.Task;

class TaskItemClickListener implements AdapterView.OnItemClickListener {
    final MissionFragment owner;

    TaskItemClickListener(MissionFragment own) {
        this.owner = own;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ThrottleUtil.isRapidRepeat(1000)) {
            // The position comes from the list the user sees, so it must line up with
            // unfinishedTasks; a list changed without notifyDataSetChanged can make get throw.
            Task clickTask = this.owner.unfinishedTasks.get(position);
            if (clickTask.taskId == "1000") {
                Intent intent = new Intent();
                intent.setClassName(this.owner.getContext(), "com.alipay.watch.game.activity.GameBindingTipsActivity");
                this.owner.getActivity().startActivity(intent);
                BehaviorLogger.logExposureWithValue("QZGame_game_binding_task", "");
                return;
            }
            Intent taskIntent = new Intent(this.owner.getActivity(), TaskActivity.class);
            // This putExtra overload compiles only because Task is Serializable or Parcelable.
            taskIntent.putExtra("view_task", clickTask);
            this.owner.getActivity().startActivity(taskIntent);
        }
    }
}
