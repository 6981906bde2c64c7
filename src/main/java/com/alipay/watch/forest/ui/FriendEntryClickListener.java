/*
 * Click handler that starts the try-out flow for the fixed app id "30000005" from the friend
 * activity, using the shared TryOutDialogHelper instance.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

import com.alipay.watch.f.rpc.TryOutDialogHelper;

class FriendEntryClickListener implements View.OnClickListener {
    final ForestFriendActivity activity;

    FriendEntryClickListener(ForestFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TryOutDialogHelper.getInstance().startTryOutApp(activity, "30000005");
    }
}
