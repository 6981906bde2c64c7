/*
 * Click handler for the reset-guide button. It logs an event, passes the stored target app id and
 * slice to the presenter's goPasswordResetSlice, and then finishes the owning activity.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class PasswordCheckFailResetListener implements View.OnClickListener {
        final PasswordCheckFailResetActivity activity;
        final String targetAppId;
        final String goTargetSlice;
        PasswordCheckFailResetListener(PasswordCheckFailResetActivity activity, String targetAppId, String goTargetSlice) {
            this.activity = activity;
            this.targetAppId = targetAppId;
            this.goTargetSlice = goTargetSlice;
        }
        @Override
        public void onClick(View v) {
            activity.logEvent("Password_Use_Check_Fail_Reset_Guide");
            activity.getPresenter().goPasswordResetSlice(targetAppId, goTargetSlice);
            activity.finish();
        }
    }
