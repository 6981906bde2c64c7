/*
 * Turns a task result into dice: the latestRewards value plus any stored dice prize, after which
 * the prize is reset to zero.
 */
package com.alipay.watch.game;

import com.alipay.watch.common.rpc.GameTaskRes;
import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.task.GameTaskManager;

class TaskRewardCallback implements GameTaskManager.TaskCallback {

    final GameActivity activity;

    TaskRewardCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(GameTaskRes result) {
        // A result without latestRewards leaves the score and prize untouched; the value must
        // parse as an int.
        if (result.extInfo != null && result.extInfo.containsKey("latestRewards")) {
            this.activity.score = Integer.parseInt(result.extInfo.get("latestRewards"));
            this.activity.score += GameTaskManager.getInstance(this.activity).getDicePrize();
            GameTaskManager.getInstance(this.activity).setDicePrize(0);
            // For example, 2 rewards plus a prize of 1 store 3 as dice_got, which restoreState
            // shows once, and add 3 dice; a total of 0 adds nothing.
            if (this.activity.score > 0) {
                GameSave.putMemory("dice_got", this.activity.score);
                this.activity.addDice(this.activity.score);
            }
        }
    }
}
