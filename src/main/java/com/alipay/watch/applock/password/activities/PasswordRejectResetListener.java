/*
 * Click handler on the screen shown after a password check fails. It logs the reset-guide event,
 * asks the activity's presenter to open the password reset flow for the stored user and token,
 * then finishes the activity.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class PasswordRejectResetListener implements View.OnClickListener {
   final PasswordEnterRejectActivity activity;
   final String userId;
   final String token;

   PasswordRejectResetListener(PasswordEnterRejectActivity activity, String userId, String token) {
      this.activity = activity;
      this.userId = userId;
      this.token = token;
   }

   @Override
   public void onClick(View v) {
      this.activity.logEvent("Password_Use_Check_Fail_Reset_Guide");
      this.activity.getPresenter().goPasswordResetSlice(this.userId, this.token);
      // Finishing after the presenter call closes this screen, so the reset flow is not stacked on
      // top of it.
      this.activity.finish();
   }
}
