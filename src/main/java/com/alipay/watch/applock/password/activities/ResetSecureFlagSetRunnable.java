/*
 * Starts the awake state during a password reset by pinning the window on and raising brightness;
 * ResetSecureFlagClearRunnable later reverses both steps.
 */
package com.alipay.watch.applock.password.activities;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class ResetSecureFlagSetRunnable implements Runnable {
   final PasswordResetActivity activity;

   ResetSecureFlagSetRunnable(PasswordResetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // The screen stays lit at raised brightness while signing.
      this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      // The fixed value 225 is applied regardless of the prior brightness, which the clear
      // runnable replaces with signType.
      BrightnessUtils.setScreenBrightness(this.activity, 225);
   }
}
