/*
 * Retry button handler on the tip page. It records its event through logExp rather than logEvent,
 * then passes the first password, target app id and slice to the presenter's goCheckPassword. It
 * does not finish the page.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class PasswordCreateTipListener implements View.OnClickListener {
        final PasswordCreateTipActivity activity;
        final String firstInputPassword;
        final String targetAppId;
        final String goTargetSlice;
        PasswordCreateTipListener(PasswordCreateTipActivity activity, String firstInputPassword, String targetAppId, String goTargetSlice) {
            this.activity = activity;
            this.firstInputPassword = firstInputPassword;
            this.targetAppId = targetAppId;
            this.goTargetSlice = goTargetSlice;
        }
        @Override
        public void onClick(View v) {
            activity.logExp("Password_Create_Second_Input_Guide","go password create second input");
            activity.getPresenter().goCheckPassword(firstInputPassword, targetAppId, goTargetSlice);
        }
    }
