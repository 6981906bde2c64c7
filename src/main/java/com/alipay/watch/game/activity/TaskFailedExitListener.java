package com.alipay.watch.game.activity;

import android.view.View;

/**
 * Closes the task screen without further checks.
 */
class FinishClickListener2 implements View.OnClickListener {

    final TaskActivity outerActivity;

    FinishClickListener2(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.finish();
    }
}
