/*
 * Runs the popup's main-button action, chosen by the bubble's secondScene: both friend scenes open
 * add-friend, the quiz scene starts the quiz with an empty JSONObject, and any other scene does
 * nothing.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

import org.json.alipay.JSONObject;

class BubbleMainButtonClickListener implements View.OnClickListener {
    final BubbleClickListener bubbleHolder;

    BubbleMainButtonClickListener(BubbleClickListener bubbleHolder) {
        this.bubbleHolder = bubbleHolder;
    }

    @Override
    public void onClick(View v) {
        if ("shoubiaofenxiang".equals(this.bubbleHolder.bubbleDto.business.secondScene) || "shoubiaojiahaoyou".equals(this.bubbleHolder.bubbleDto.business.secondScene)) {
            this.bubbleHolder.bubble.outer.openAddFriend();
        } else if ("shoubiaodati".equals(this.bubbleHolder.bubbleDto.business.secondScene)) {
            this.bubbleHolder.bubble.outer.startQuizApp(new JSONObject());
        }

    }
}
