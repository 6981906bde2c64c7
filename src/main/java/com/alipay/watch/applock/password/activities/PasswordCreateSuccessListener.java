/*
 * Click handler for the success screen's enter button. It logs the event together with the target
 * app id and slice, then passes both to the presenter's goNextPage.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class PasswordCreateSuccessListener implements View.OnClickListener {
    final PasswordCreateSuccessActivity activity;
    final String targetAppId;
    final String goTargetSlice;
    PasswordCreateSuccessListener(PasswordCreateSuccessActivity activity, String targetAppId, String goTargetSlice) {
        this.activity = activity;
        this.targetAppId = targetAppId;
        this.goTargetSlice = goTargetSlice;
    }
    @Override
    public void onClick(View view) {
        activity.logEvent("Password_Create_Success", "", targetAppId, goTargetSlice);
        activity.getPresenter().goNextPage(targetAppId, goTargetSlice);
    }
}
