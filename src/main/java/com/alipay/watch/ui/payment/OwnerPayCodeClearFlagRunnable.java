/*
 * Undoes the keep-awake state of the owner pay-code screen: it restores brightness to the
 * activity's windowInset value and clears FLAG_KEEP_SCREEN_ON so the display can sleep again.
 */
package com.alipay.watch.ui.payment;

import android.view.WindowManager;

import com.alipay.watch.common.utils.BrightnessUtils;

class OwnerPayCodeClearFlagRunnable implements Runnable {
    final OwnerPayCodeCallback owner;

    OwnerPayCodeClearFlagRunnable(OwnerPayCodeCallback owner) {
        this.owner = owner;
    }

    public void run() {
        BrightnessUtils.setScreenBrightness(owner.activity, owner.activity.windowInset);
        this.owner.activity.getWindow().clearFlags(
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
