/*
 * Retry button handler for the password-creation failure screen. It logs a retry event and gives
 * the target app id and slice captured at construction to the presenter's goFirstInputPassword.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class PasswordCreateFailRetryListener implements View.OnClickListener {
        final PasswordCreateFailActivity activity;
        final String targetAppId;
        final String goTargetSlice;
        PasswordCreateFailRetryListener(PasswordCreateFailActivity activity, String targetAppId, String goTargetSlice) {
            this.activity = activity;
            this.targetAppId = targetAppId;
            this.goTargetSlice = goTargetSlice;
        }
        @Override
        public void onClick(View v) {
            activity.logEvent("Password_Create_Fail", "go create password again");
            // Unlike the exit handler, this one does not call finish().
            activity.getPresenter().goFirstInputPassword(targetAppId, goTargetSlice);
        }
    }
