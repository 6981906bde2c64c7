/*
 * Callbacks for the sports-open guide. Cancel falls back to the page's sports confirm dialog with
 * the same via tag. Confirm launches the open task and logs the event, then sets
 * need_upload_step_count to true in the data_cache_file preferences. Last, it asks the page for
 * motion permission, passing 10000.
 */
package com.alipay.watch.forest.ui.widget;

import android.app.Activity;

import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.BehaviorLogger;

class SportsOpenGuideListener implements GuideActionListener {
    final ForestOpenPage page;
    final Activity activity;
    final String via;

    SportsOpenGuideListener(ForestOpenPage page, Activity activity, String via) {
        this.page = page;
        this.activity = activity;
        this.via = via;
    }

    @Override
    public void onCancel() {
        this.page.showSportsConfirmDialog(activity, via);
    }

    @Override
    public void onConfirm() {
        this.page.launchOpenTask(activity);
        BehaviorLogger
                .logEvent("ForestNew_Home_SportsNeedOpen_Confirm", via);
        SharedPrefsUtils.putBoolean("data_cache_file",
                "need_upload_step_count", true);

        this.page.requestMotionPermission(activity, 10000);
    }
}
