package com.alipay.watch.applock;

import com.alipay.watch.Steps;
import com.alipay.watch.applock.password.activities.PasswordCheckFailMuchActivity;
import com.alipay.watch.applock.password.activities.PasswordCheckFailResetActivity;
import com.alipay.watch.applock.password.activities.PasswordCheckInputActivity;
import com.alipay.watch.applock.password.activities.PasswordEnterLockActivity;
import com.alipay.watch.applock.password.activities.PasswordEnterRejectActivity;
import com.alipay.watch.applock.password.activities.PasswordResetActivity;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.utils.SecureStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * PIN failures on the app lock's keypad: five lock it for 60 s, the sixth leads to reset. The password
 * classes read the clock through Robolectric (instrumented), so the lockout minute is main-thread time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alipay.watch.password"})
public class PinLockoutTest extends AppLockSetup {
    @Test
    public void fiveFailuresLockForAMinuteAndTheSixthLeadsToReset() {
        SecureStorage.putString("identity_check_pin_code", "2468"); // the PIN the wearer set before
        tap(relaunchTo(AppLockGuideActivity.class), PasswordViewIds.btn_go_input_password);
        PasswordCheckInputActivity keypad = awaitTop(PasswordCheckInputActivity.class);
        for (int i = 0; i < 5; i++) {
            type(keypad, "1111");
            Steps.settle(2.1);
        }
        tap(awaitTop(PasswordCheckFailMuchActivity.class), PasswordViewIds.btn_go_exist);

        // within the minute the lock page opens instead of the keypad, after it the check again
        tap(relaunchTo(PasswordEnterLockActivity.class), PasswordViewIds.btn_go_exist);
        Steps.idle(20_000);
        tap(relaunchTo(PasswordEnterLockActivity.class), PasswordViewIds.btn_go_exist);
        Steps.idle(45_000);
        tap(relaunchTo(AppLockGuideActivity.class), PasswordViewIds.btn_go_input_password);
        type(awaitTop(PasswordCheckInputActivity.class), "1111");
        tap(awaitTop(PasswordCheckFailResetActivity.class), PasswordViewIds.btn_go_exist);
        awaitTop(PasswordResetActivity.class).finish();

        // from then on the app lock leads to reset
        tap(relaunchTo(PasswordEnterRejectActivity.class), PasswordViewIds.btn_go_exist);
        awaitTop(PasswordResetActivity.class);
    }
}
