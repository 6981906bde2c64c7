/*
 * Click handler that forwards every tap on its view to the owning task activity's signed-task
 * success display.
 */
package com.alipay.watch.game.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final TaskActivity outerActivity;

    ActionClickListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.showSignedTaskSuccess();
    }
}
