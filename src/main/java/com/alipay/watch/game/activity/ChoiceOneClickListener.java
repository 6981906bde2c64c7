/*
 * Click handler that reports answer index 1 to the task activity's answer selection whenever its
 * view is tapped.
 */
package com.alipay.watch.game.activity;

import android.view.View;

class ChoiceOneClickListener implements View.OnClickListener {

    final TaskActivity outerActivity;

    ChoiceOneClickListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.onAnswerSelected(1);
    }
}
