/*
 * Guide callback: confirming makes the owning ForestOpenPage launch the sports task for the
 * activity and then logs a click event, while cancelling does nothing.
 */
package com.alipay.watch.forest.ui.widget;

import android.app.Activity;

import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.log.BehaviorLogger;

class GuideOpenListener implements GuideActionListener {
    final ForestOpenPage page;
    final Activity activity;

    GuideOpenListener(ForestOpenPage page, Activity activity) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.page.launchSportsTask(activity);
        BehaviorLogger.logEvent("ForestNew_Home_NeedOpen_Clk", "");
    }

    @Override
    public void onCancel() {
    }
}
