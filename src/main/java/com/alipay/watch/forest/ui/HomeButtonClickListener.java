/*
 * Click handler that forwards a button click to the home activity's openProjectList.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

class HomeButtonClickListener implements View.OnClickListener {
    final ForestHomeActivity activity;

    HomeButtonClickListener(ForestHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openProjectList();
    }
}
