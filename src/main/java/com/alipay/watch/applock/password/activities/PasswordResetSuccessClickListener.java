/*
 * Click handler on the reset-success screen: logs the success event and asks the presenter to
 * start first-time password input for the stored user and token.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class PasswordResetSuccessClickListener implements View.OnClickListener {
   final PasswordResetSuccessActivity activity;
   final String userId;
   final String token;

   PasswordResetSuccessClickListener(PasswordResetSuccessActivity activity, String userId, String token) {
      this.activity = activity;
      this.userId = userId;
      this.token = token;
   }

   @Override
   public void onClick(View v) {
      this.activity.logEvent("Password_Reset_Success");
      // Unlike PasswordRejectResetListener, this handler does not finish the activity itself.
      this.activity.getPresenter().goFirstInputPassword(this.userId, this.token);
   }
}
