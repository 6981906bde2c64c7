/*
 * Adds window flag 128 to the reset activity's window and raises screen brightness to 225.
 * ResetSecureFlagClearRunnable reverses both steps.
 */
package com.alipay.watch.applock.password.activities;

import com.alipay.watch.common.utils.BrightnessUtils;

class ResetSecureFlagSetRunnable implements Runnable {
   final PasswordResetActivity activity;

   ResetSecureFlagSetRunnable(PasswordResetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.getWindow().addFlags(128);
      BrightnessUtils.setScreenBrightness(this.activity, 225);
   }
}
