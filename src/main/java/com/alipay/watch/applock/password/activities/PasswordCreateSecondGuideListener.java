/*
 * Button handler for the second creation guide. It logs a click event and gives the captured
 * target app id and slice to the presenter's goFirstInputPassword, without finishing the activity.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class PasswordCreateSecondGuideListener implements View.OnClickListener {
        final PasswordCreateSecondGuideActivity activity;
        final String targetAppId;
        final String goTargetSlice;
        PasswordCreateSecondGuideListener(PasswordCreateSecondGuideActivity activity,String targetAppId, String goTargetSlice) {
            this.activity = activity;
            this.targetAppId = targetAppId;
            this.goTargetSlice = goTargetSlice;
        }
        @Override
        public void onClick(View v) {
            activity.logEvent("Password_Create_Guide_Page2" ,"go password create input");
            activity.getPresenter().goFirstInputPassword(targetAppId, goTargetSlice);
        }
    }
