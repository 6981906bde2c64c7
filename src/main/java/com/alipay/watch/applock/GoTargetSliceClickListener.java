/*
 * Click listener for the guide's input-password button. On each click it logs an event carrying
 * the target slice and writes the slice and app id to the module log under the
 * AppLockGuideActivity tag. It then asks the activity's GuidePresenter to start the target slice
 * with all three values captured at construction.
 */
package com.alipay.watch.applock;

import android.view.View;

import com.alipay.watch.log.WatchLogger;

class GoTargetSliceClickListener implements View.OnClickListener {
    final AppLockGuideActivity activity;
    final String targetSlice;
    final String targetAppId;
    final String goTargetSlice;

    GoTargetSliceClickListener(AppLockGuideActivity activity, String targetSlice, String targetAppId, String goTargetSlice) {
        this.activity = activity;
        this.targetSlice = targetSlice;
        this.targetAppId = targetAppId;
        this.goTargetSlice = goTargetSlice;
    }

    public void onClick(View v) {
        this.activity.logEvent("Password_Use_Guide", "goNextPage", targetSlice);
        WatchLogger.infoForModule("AppLockGuideActivity", "click goTargetSlice targetSlice:" + targetSlice + "targetAppId:" + targetAppId);
        this.activity.getPresenter().startTargetSlice(this.targetSlice, this.targetAppId, this.goTargetSlice);
    }
}
