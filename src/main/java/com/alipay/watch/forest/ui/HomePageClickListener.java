/*
 * Click handler that asks the home activity to show the open page, passing HomePage as the source
 * tag.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

class HomePageClickListener implements View.OnClickListener {
    final ForestHomeActivity homeActivity;

    HomePageClickListener(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.homeActivity.showOpenPageWithMessage("HomePage");
    }
}
