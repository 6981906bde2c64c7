/*
 * Click handler that records the "Password_Use_Check_Fail_Much" event on the activity it was built
 * with and then finishes that activity, with no other navigation or state.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class PasswordCheckFailMuchListener implements View.OnClickListener {
       final PasswordCheckFailMuchActivity activity;
       PasswordCheckFailMuchListener(PasswordCheckFailMuchActivity activity) {
           this.activity = activity;
       }
        @Override
        public void onClick(View v) {
            activity.logEvent("Password_Use_Check_Fail_Much");
            activity.finish();
        }
    }
