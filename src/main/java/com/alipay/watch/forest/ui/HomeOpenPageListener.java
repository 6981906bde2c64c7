/*
 * Result listener for the open page with the same behaviour as HomeOpenPageCallback: showLoading
 * first, then reloadData.
 */
package com.alipay.watch.forest.ui;

import com.alipay.watch.forest.ui.widget.ForestOpenPage;

class HomeOpenPageListener implements ForestOpenPage.OnOpenResultListener {
    final ForestHomeActivity homeActivity;

    HomeOpenPageListener(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onResult() {
        this.homeActivity.showLoading();
        this.homeActivity.reloadData();
    }
}
