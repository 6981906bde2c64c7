/*
 * Finishes the activity, reached through AuthResultCallback and AchievementCallback, when the
 * no-support OK button is tapped.
 */
package com.alipay.watch.pubwelfare.action;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final AuthResultCallback owner;

    FinishClickListener(AuthResultCallback authResultCallback) {
        this.owner = authResultCallback;
    }

    public void onClick(View view) {
        this.owner.owner.activity.finish();
    }
}
