package com.alipay.watch.applock;

import android.app.Activity;

import com.alipay.watch.Steps;
import com.alipay.watch.applock.password.activities.PasswordCheckFailMuchActivity;
import com.alipay.watch.applock.password.activities.PasswordCheckFailResetActivity;
import com.alipay.watch.applock.password.activities.PasswordCheckInputActivity;
import com.alipay.watch.applock.password.activities.PasswordEnterLockActivity;
import com.alipay.watch.applock.password.activities.PasswordEnterRejectActivity;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.binding.BindSteps;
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
        SecureStorage.putString("identity_check_pin_code", "2468");
        enterHome();
        BindSteps.click(BindSteps.awaitNext(AppLockGuideActivity.class), PasswordViewIds.btn_go_input_password);
        Activity keypad = BindSteps.awaitNext(PasswordCheckInputActivity.class);
        for (int i = 0; i < 5; i++) {
            type(keypad, "1111");
            Steps.idle(2100);
        }
        BindSteps.awaitNext(PasswordCheckFailMuchActivity.class);

        // within the minute the lock page opens instead of the keypad, after it the check again
        enterHome();
        BindSteps.awaitNext(PasswordEnterLockActivity.class);
        Steps.idle(20_000);
        enterHome();
        BindSteps.awaitNext(PasswordEnterLockActivity.class);
        Steps.idle(45_000);
        enterHome();
        BindSteps.click(BindSteps.awaitNext(AppLockGuideActivity.class), PasswordViewIds.btn_go_input_password);
        type(BindSteps.awaitNext(PasswordCheckInputActivity.class), "1111");
        BindSteps.awaitNext(PasswordCheckFailResetActivity.class);

        enterHome();
        BindSteps.awaitNext(PasswordEnterRejectActivity.class);
    }
}
