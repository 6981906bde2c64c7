/*
 * Click handler that reports answer index 1 to the task activity, the same call the choice-one
 * listener makes.
 */
package com.alipay.watch.game.activity;

import android.view.View;

class ChoiceOneAltClickListener implements View.OnClickListener {

    final TaskActivity outerActivity;

    ChoiceOneAltClickListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.onAnswerSelected(1);
    }
}
