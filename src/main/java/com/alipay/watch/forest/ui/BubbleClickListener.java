/*
 * Shows a full-screen popup for an energy bubble that cannot be collected yet, telling the user
 * where the energy came from, how long until it can be collected and how much it holds. The source
 * label and an optional action button are picked from the bubble's business type and second scene,
 * with payment types checked first. Tapping the popup's content closes it through
 * UnavailableBubbleDismissListener, while the action button, when shown, hands off to
 * BubbleMainButtonClickListener.
 */
package com.alipay.watch.forest.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.watch.common.utils.DateUtils;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.model.EnergyBubbleDTO;

class BubbleClickListener implements View.OnClickListener {

    final EnergyBubbleDTO bubbleDto;
    final ForestHomeActivity.BubbleView bubble;

    BubbleClickListener(ForestHomeActivity.BubbleView bubble, EnergyBubbleDTO bubbleDto) {
        this.bubble = bubble;
        this.bubbleDto = bubbleDto;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = LayoutInflater.from(this.bubble.outer);
        View content = inflater.inflate(ResourceIds.forest_unavailable_bubble_popup, null, false);
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // Focusable and not outside-touchable, so the popup takes input while shown and only its
        // own content view handles taps.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.bubble.outer.treeRootLayout, Gravity.CENTER, 0, 0);
        popupWindow.getContentView().setBackgroundColor(-872415232);
        popupWindow.getContentView().setOnClickListener(new UnavailableBubbleDismissListener(this, popupWindow));
        boolean isPayment = "xianxiazhifu".equals(this.bubbleDto.business.bizType) || "xianshangzhifu".equals(this.bubbleDto.business.bizType);
        // Stays empty unless a branch below sets it, which leaves the main button untouched by the
        // final check.
        String buttonText = "";
        String sourceText;
        if (isPayment) {
            sourceText = "支付获得";
        } else if ("xingzou".equals(this.bubbleDto.business.bizType)) {
            sourceText = "行走获得";
        } else if ("shoubiaodati".equals(this.bubbleDto.business.secondScene)) {
            // The quiz button needs both the feature flag and loaded quiz info; otherwise only the
            // label is shown.
            if (this.bubble.outer.quizEnabled && this.bubble.outer.quizInfo != null) {
                buttonText = "去答题";
            }
            sourceText = "森林小博士答题获得";
        } else if ("shoubiaofenxiang".equals(this.bubbleDto.business.secondScene) || "shoubiaojiahaoyou".equals(this.bubbleDto.business.secondScene)) {
            if (this.bubble.outer.canStartAddFriendApp()) {
                buttonText = "加好友";
            }
            sourceText = "加好友获得";
        } else {
            sourceText = "";
        }
        ((TextView) popupWindow.getContentView().findViewById(ViewIds.tv_source)).setText(sourceText);
        // The wait is computed from the current time and the bubble's produceTime once, when the
        // popup opens, so the text does not count down.
        SpannableStringBuilder ssb = new SpannableStringBuilder(DateUtils.formatDuration(System.currentTimeMillis(), this.bubbleDto.produceTime) + "后可收取");
        ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor("#00B365"));
        // Colours the first five characters, the start of the formatted wait time, green.
        ssb.setSpan(highlightSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) popupWindow.getContentView().findViewById(ViewIds.tv_remain_time)).setText(ssb);
        ((TextView) popupWindow.getContentView().findViewById(ViewIds.tv_pop_up_energy)).setText(this.bubbleDto.fullEnergy + "g");
        if (!TextUtils.isEmpty(buttonText)) {
            TextView mainButton = (TextView) popupWindow.getContentView().findViewById(ViewIds.tv_main_button);
            mainButton.setVisibility(View.VISIBLE);
            mainButton.setText(buttonText);
            mainButton.setOnClickListener(new BubbleMainButtonClickListener(this));
        }
    }
}
