/*
 * Click handler for the home page's add-friend button. It logs the click and opens the add-friend
 * flow.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class AddFriendButtonClickListener implements View.OnClickListener {
    final ForestHomeActivity homeActivity;

    AddFriendButtonClickListener(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap that ThrottleUtil reports as a repeat within 500 ms is dropped: it is neither
        // logged nor opens the flow.
        if (!ThrottleUtil.isRapidRepeat(500L)) {
            this.homeActivity.logEvent("ForestNew_Home_AddFriend_Clk", "");
            this.homeActivity.openAddFriend();
        }
    }
}
