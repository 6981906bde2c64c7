/*
 * Click handler that reports answer index 0 to the task activity's answer selection whenever its
 * view is tapped.
 */
package com.alipay.watch.game.activity;

import android.view.View;

class ChoiceZeroClickListener implements View.OnClickListener {

    final TaskActivity outerActivity;

    ChoiceZeroClickListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.onAnswerSelected(0);
    }
}
