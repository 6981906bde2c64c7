/*
 * Exit button handler for the password-creation failure screen: it logs the failure event with an
 * exit label and finishes the activity without starting any other step.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class PasswordCreateFailExitListener implements View.OnClickListener {
        final PasswordCreateFailActivity activity;
        PasswordCreateFailExitListener(PasswordCreateFailActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            activity.logEvent("Password_Create_Fail", "exist alipay");
            activity.finish();
        }
    }
