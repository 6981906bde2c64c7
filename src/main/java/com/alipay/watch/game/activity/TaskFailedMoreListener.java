/*
 * Click handler that reopens the idiom test tips on the task activity and then logs a failed-more
 * event with an empty second argument.
 */
package com.alipay.watch.game.activity;

import android.view.View;

class TaskFailedMoreListener implements View.OnClickListener {

    final TaskActivity outerActivity;

    TaskFailedMoreListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.showIdiomTestTips();
        outerActivity.logEvent("QZGame_game_idiom_test_failed_more", "");
    }
}
