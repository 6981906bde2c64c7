/*
 * Dismisses the given popup on click. AddFriendBubblePopup attaches it to the whole content view,
 * so a tap on the overlay outside the add-friend text closes it.
 */
package com.alipay.watch.forest.ui;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    final AddFriendBubblePopup addFriendPopup;
    final PopupWindow bubblePopup;

    PopupDismissListener(AddFriendBubblePopup addFriendBubblePopup, PopupWindow popupWindow) {
        this.addFriendPopup = addFriendBubblePopup;
        this.bubblePopup = popupWindow;
    }

    @Override
    public void onClick(View view) {
        this.bubblePopup.dismiss();
    }
}
