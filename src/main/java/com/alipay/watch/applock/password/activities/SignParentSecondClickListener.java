/*
 * Same steps as SignParentClickListener: log the sign step, detach from signButton, then ask the
 * presenter for the reset result.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class SignParentSecondClickListener implements View.OnClickListener {
   final PasswordResetActivity activity;

   SignParentSecondClickListener(PasswordResetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.logEvent("Password_Reset_Process", "sign parent");
      // With the listener cleared, repeated taps cannot call checkResetResult again until a new
      // listener is set.
      this.activity.signButton.setOnClickListener(null);
      this.activity.getPresenter().checkResetResult();
   }
}
