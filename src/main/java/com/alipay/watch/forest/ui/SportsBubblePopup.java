/*
 * Shows a full-screen popup over the home activity's tree root layout that invites the user to
 * open sports bubbles, after logging an event. Taps on the backdrop go to
 * PopupDismissClickListener, and taps on the open-sports button go to BubbleOpenClickListener, and
 * both listeners receive the popup window.
 */
package com.alipay.watch.forest.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

class SportsBubblePopup implements Runnable {
    final ForestHomeActivity homeActivity;

    SportsBubblePopup(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void run() {
        this.homeActivity.logEvent("ForestNew_Home_OpenSportsBubble_Clk");
        View bubbleView = LayoutInflater.from(this.homeActivity).inflate(ResourceIds.forest_open_sports_bubble_popup, null, false);
        PopupWindow popupWindow = new PopupWindow(bubbleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Anchored to the home tree root layout.
        popupWindow.showAtLocation(this.homeActivity.treeRootLayout, Gravity.CENTER, 0, 0);
        // The background is set on the content view after the popup is shown, and that same view
        // is the one whose clicks reach the dismiss listener.
        popupWindow.getContentView().setBackgroundColor(-872415232);
        popupWindow.getContentView().setOnClickListener(new PopupDismissClickListener(this, popupWindow));
        popupWindow.getContentView().findViewById(ViewIds.tv_open_sports).setOnClickListener(new BubbleOpenClickListener(this, popupWindow));
    }
}
