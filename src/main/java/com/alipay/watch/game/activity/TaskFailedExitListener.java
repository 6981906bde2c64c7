/*
 * Click listener holding one TaskActivity; each click finishes that activity.
 */
package com.alipay.watch.game.activity;

import android.view.View;

/**
 * Closes the task screen without further checks.
 */
class TaskFailedExitListener implements View.OnClickListener {

    final TaskActivity outerActivity;

    TaskFailedExitListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.finish();
    }
}
