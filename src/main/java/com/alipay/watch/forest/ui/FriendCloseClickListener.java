/*
 * Click listener bound to one ForestFriendActivity; every click finishes that activity, with no
 * checks or logging.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

/**
 * A tap only closes the friend page.
 */
class FriendCloseClickListener implements View.OnClickListener {
    final ForestFriendActivity forestFriendActivity;

    FriendCloseClickListener(ForestFriendActivity forestFriendActivity) {
        this.forestFriendActivity = forestFriendActivity;
    }

    @Override
    public void onClick(View v) {
        forestFriendActivity.finish();
    }
}
