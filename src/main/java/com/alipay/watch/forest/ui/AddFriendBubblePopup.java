/*
 * Builds and shows a full-screen popup over the home activity's tree root layout that promotes
 * adding a friend, after it records the current time in shared preferences and logs an event. The
 * subtitle embeds the home activity's pendingEnergy with the amount highlighted. Taps on the
 * backdrop go to PopupDismissListener, and taps on the add-friend button go to
 * AddFriendBubbleClickListener.
 */
package com.alipay.watch.forest.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

import java.util.Date;

class AddFriendBubblePopup implements Runnable {
    final ForestHomeActivity homeActivity;

    AddFriendBubblePopup(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void run() {
        // The timestamp, in milliseconds since the epoch, is written under data_cache_file before
        // anything is inflated or shown, so it is stored even if a later step throws.
        SharedPrefsUtils.putLong("data_cache_file", "AddFriendBubbleShownTime", new Date().getTime());
        this.homeActivity.logEvent("ForestNew_Home_AddFriendBubble_Clk");
        View view = LayoutInflater.from(this.homeActivity).inflate(ResourceIds.forest_add_friend_popup, null, false);
        // The popup fills the screen and is centred.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.homeActivity.treeRootLayout, Gravity.CENTER, 0, 0);
        popupWindow.getContentView().setBackgroundColor(-872415232);
        // With pendingEnergy 12 the text becomes 每次可得12g绿色能量, and the span runs from index 4 to
        // 2+5=7, which covers "12g" after the four leading characters.
        SpannableStringBuilder builder = new SpannableStringBuilder("每次可得" + this.homeActivity.pendingEnergy + "g绿色能量");
        // highlight the energy amount and its unit
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B365")), 4, String.valueOf(this.homeActivity.pendingEnergy).length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) popupWindow.getContentView().findViewById(ViewIds.tv_subtitle)).setText(builder);
        popupWindow.getContentView().setOnClickListener(new PopupDismissListener(this, popupWindow));
        popupWindow.getContentView().findViewById(ViewIds.tv_add_friend).setOnClickListener(new AddFriendBubbleClickListener(this));
    }
}
