package com.alipay.watch.applock;

import android.app.Activity;

import com.alipay.watch.applock.password.activities.PasswordCheckFailMuchActivity;
import com.alipay.watch.applock.password.activities.PasswordCheckFailResetActivity;
import com.alipay.watch.applock.password.activities.PasswordCheckInputActivity;
import com.alipay.watch.applock.password.activities.PasswordEnterLockActivity;
import com.alipay.watch.applock.password.activities.PasswordEnterRejectActivity;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.micro.app.MicroApplicationManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * PIN failures on the app lock's keypad: five lock it for 60 s, the sixth leads to reset. The password
 * classes read the clock through Robolectric (instrumented), so the lockout minute is main-thread time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alipay.watch.password"})
public class PinLockoutTest {
    private PasswordView lock;
    private MicroContext context;

    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Before
    public void lockActive() {
        BindSteps.bind();
        context = MicroApplicationManager.getInstance().getTopApp();
        lock = (PasswordView) MicroServiceManager.getInstance().getService(PasswordView.class.getName());
        lock.setInputEnabled(false);
        lock.showToast(DeviceInfo.getBrand());
        lock.showErrorMessage("");
    }

    /** Opens the home app through the lock, as the binding page and the launcher do. */
    private void enterHome() {
        lock.showInputPage();
        lock.showResult(context, 1, "30000001", null);
    }

    static void type(Activity keypad, String pin) {
        int[] keys = {PasswordViewIds.key_num_0, PasswordViewIds.key_num_1, PasswordViewIds.key_num_2, PasswordViewIds.key_num_3,
                PasswordViewIds.key_4, PasswordViewIds.key_num_5, PasswordViewIds.key_num_6, PasswordViewIds.key_num_7,
                PasswordViewIds.key_num_8, PasswordViewIds.key_num_9};
        for (char c : pin.toCharArray()) {
            BindSteps.click(keypad, keys[c - '0']);
        }
    }

    @Test
    public void fiveFailuresLockForAMinuteAndTheSixthLeadsToReset() {
        SecureStorage.putString("identity_check_pin_code", "2468");
        enterHome();
        BindSteps.click(BindSteps.awaitNext(AppLockGuideActivity.class), PasswordViewIds.btn_go_input_password);
        Activity keypad = BindSteps.awaitNext(PasswordCheckInputActivity.class);
        for (int i = 0; i < 5; i++) {
            type(keypad, "1111");
            BindSteps.idle(2100);
        }
        BindSteps.awaitNext(PasswordCheckFailMuchActivity.class);

        // within the minute the lock page opens instead of the keypad, after it the check again
        enterHome();
        BindSteps.awaitNext(PasswordEnterLockActivity.class);
        BindSteps.idle(20_000);
        enterHome();
        BindSteps.awaitNext(PasswordEnterLockActivity.class);
        BindSteps.idle(45_000);
        enterHome();
        BindSteps.click(BindSteps.awaitNext(AppLockGuideActivity.class), PasswordViewIds.btn_go_input_password);
        type(BindSteps.awaitNext(PasswordCheckInputActivity.class), "1111");
        BindSteps.awaitNext(PasswordCheckFailResetActivity.class);

        enterHome();
        BindSteps.awaitNext(PasswordEnterRejectActivity.class);
    }
}
