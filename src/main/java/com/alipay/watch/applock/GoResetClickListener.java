/*
 * Click listener for the guide's reset button: logs a "go reset" event, then asks the activity's
 * GuidePresenter to open the password reset slice with the app id and goTargetSlice captured at
 * construction.
 */
package com.alipay.watch.applock;

import android.view.View;

class GoResetClickListener implements View.OnClickListener {
    final AppLockGuideActivity activity;
    final String targetAppId;
    final String goTargetSlice;

    GoResetClickListener(AppLockGuideActivity activity, String targetAppId, String goTargetSlice) {
        this.activity = activity;
        this.targetAppId = targetAppId;
        this.goTargetSlice = goTargetSlice;
    }

    public void onClick(View v) {
        this.activity.logEvent("Password_Use_Guide", "go reset");
        this.activity.getPresenter().goPasswordResetSlice(this.targetAppId, this.goTargetSlice);
    }
}
