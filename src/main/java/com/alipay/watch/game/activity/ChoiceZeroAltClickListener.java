/*
 * Click handler that reports answer index 0 to the task activity, exactly the same call the
 * choice-zero listener makes.
 */
package com.alipay.watch.game.activity;

import android.view.View;

class ChoiceZeroAltClickListener implements View.OnClickListener {

    final TaskActivity outerActivity;

    ChoiceZeroAltClickListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.onAnswerSelected(0);
    }
}
