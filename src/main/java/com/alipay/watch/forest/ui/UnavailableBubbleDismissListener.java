/*
 * Closes the unavailable-bubble popup when its content is tapped; BubbleClickListener attaches it
 * to the popup's whole content view.
 */
package com.alipay.watch.forest.ui;

import android.view.View;
import android.widget.PopupWindow;

class UnavailableBubbleDismissListener implements View.OnClickListener {
    final PopupWindow popup;
    final BubbleClickListener bubbleHolder;

    UnavailableBubbleDismissListener(BubbleClickListener bubbleHolder, PopupWindow popup) {
        this.bubbleHolder = bubbleHolder;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
    }
}
