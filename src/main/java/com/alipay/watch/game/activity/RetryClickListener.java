/*
 * Click handler that shows the idiom test tips on the task activity again when its view is tapped.
 */
package com.alipay.watch.game.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final TaskActivity outerActivity;

    RetryClickListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.showIdiomTestTips();
    }
}
