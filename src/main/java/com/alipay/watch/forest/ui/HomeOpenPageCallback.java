/*
 * Result callback for the open page. It shows the home loading state and then reloads the home
 * data, in that order.
 */
package com.alipay.watch.forest.ui;

import com.alipay.watch.forest.ui.widget.ForestOpenPage;

class HomeOpenPageCallback implements ForestOpenPage.OnOpenResultListener {
    final ForestHomeActivity homeActivity;

    HomeOpenPageCallback(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onResult() {
        this.homeActivity.showLoading();
        this.homeActivity.reloadData();
    }
}
