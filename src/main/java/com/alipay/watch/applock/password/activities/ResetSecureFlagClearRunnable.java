/*
 * Keeps the screen awake and bright while a password reset runs; this runnable ends that state by
 * setting brightness from the activity's signType and clearing the keep-screen-on flag.
 */
package com.alipay.watch.applock.password.activities;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class ResetSecureFlagClearRunnable implements Runnable {
   /**
    * Must be the same activity whose window and brightness the set runnable changed.
    */
   final PasswordResetActivity activity;

   ResetSecureFlagClearRunnable(PasswordResetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      BrightnessUtils.setScreenBrightness(this.activity, this.activity.signType);
      // Brightness is restored to signType before the window may sleep again.
      this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
   }
}
