/*
 * Receives the task-list result and, while the owner's activity is alive, moves the game play to
 * SET_MISSiON_COUNT, copies pending and completed tasks from GameTaskManager into the owner's
 * unfinishedTasks and finishedTasks, notifies both adapters and refreshes the labels. The owner's
 * lists are cleared and refilled in place, so the adapters, which read those same lists, see the
 * new contents. Any exception after the state change is printed, and the lists keep whatever was
 * filled so far.
 */
package com.alipay.watch.game.mission;

import com.alipay.watch.common.rpc.GameTaskRes;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.game.GameActivity;
import com.alipay.watch.game.GamePlay;
import com.alipay.watch.game.task.GameTaskManager;
import com.alipay.watch.game.task.Task;

import java.util.ArrayList;

class TaskLoadCallback implements GameTaskManager.TaskCallback {
    final MissionFragment owner;

    TaskLoadCallback(MissionFragment own) {
        this.owner = own;
    }

    public void onResult(GameTaskRes resp) {
        // resp is dereferenced before any check, so it must be non-null.
        DebugLog.logDebug(resp.resultCode);
        // When the activity is gone or finishing, the result is dropped and neither the lists nor
        // the game state change.
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing()) {
            ((GameActivity) this.owner.getActivity()).getGamePlay().transitionTo(GamePlay.State.SET_MISSiON_COUNT);
            try {
                ArrayList<Task> pendingTasks = GameTaskManager.getInstance(this.owner.getActivity()).getPendingTasks();
                ArrayList<Task> completedTasks = GameTaskManager.getInstance(this.owner.getActivity()).getCompletedTasks();
                // Both lists are cleared before refilling; an exception partway leaves them partly
                // filled.
                this.owner.unfinishedTasks.clear();
                this.owner.finishedTasks.clear();
                // A null list from the manager leaves the matching owner list empty.
                if (pendingTasks != null) {
                    int size = pendingTasks.size();
                    for (int i = 0; i < size; i++) {
                        this.owner.unfinishedTasks.add(pendingTasks.get(i));
                    }
                }
                if (completedTasks != null) {
                    int index = 0;
                    int completedCount = completedTasks.size();
                    while (index < completedCount) {
                        this.owner.finishedTasks.add(completedTasks.get(index));
                        index++;
                    }
                }
                // The adapters may not exist yet; the lists are still filled so a later adapter
                // sees them.
                if (this.owner.unfinishedAdapter != null) {
                    this.owner.unfinishedAdapter.notifyDataSetChanged();
                }
                if (this.owner.finishedAdapter != null) {
                    this.owner.finishedAdapter.notifyDataSetChanged();
                }
                this.owner.updateTaskLabels();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
