/*
 * Callback for app-lock unlocking: reports unlock success and checks a password together with a
 * sign.
 */
package com.alipay.watch.applock;

import com.alipay.watch.event.MicroContext;

public interface AppLockCallback {
    void onUnlockSuccess();
    boolean checkPassword(MicroContext microContext, String password, String sign);
}
