/*
 * Close button handler for the lock notice: it logs the lock event against the owning activity and
 * then finishes it, with no other navigation.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class PasswordEnterLockListener implements View.OnClickListener {
        final PasswordEnterLockActivity activity;
        PasswordEnterLockListener(PasswordEnterLockActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            activity.logEvent("Password_Use_Check_Fail_Lock");
            activity.finish();
        }
    }
