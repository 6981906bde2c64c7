/*
 * Passes a click on its view to the grant activity's presenter through goAddFriendPage, using the
 * activity it was built with.
 */
package com.alipay.watch.forest.ui.rain;

import android.view.View;

class AddFriendClickListener implements View.OnClickListener {
    final ForestRainGrantActivity activity;

    AddFriendClickListener(ForestRainGrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getPresenter().goAddFriendPage();
    }
}
