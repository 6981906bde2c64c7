/*
 * Handles a tap on the reset activity's sign button. It logs the step, detaches itself from
 * signButton and then asks the presenter to check the reset result.
 */
package com.alipay.watch.applock.password.activities;

import android.view.View;

class SignParentClickListener implements View.OnClickListener {
   final PasswordResetActivity activity;

   SignParentClickListener(PasswordResetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.logEvent("Password_Reset_Process", "sign parent");
      // Removing the listener first means further taps do nothing until another listener is
      // attached.
      this.activity.signButton.setOnClickListener(null);
      this.activity.getPresenter().checkResetResult();
   }
}
