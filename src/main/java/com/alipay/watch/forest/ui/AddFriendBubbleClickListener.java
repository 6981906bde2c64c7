/*
 * Click handler for the add-friend text inside AddFriendBubblePopup's overlay. It reaches the home
 * activity through that popup object and opens the add-friend flow.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

class AddFriendBubbleClickListener implements View.OnClickListener {
    final AddFriendBubblePopup addFriendPopup;

    AddFriendBubbleClickListener(AddFriendBubblePopup addFriendBubblePopup) {
        this.addFriendPopup = addFriendBubblePopup;
    }

    @Override
    public void onClick(View view) {
        this.addFriendPopup.homeActivity.openAddFriend();
    }
}
