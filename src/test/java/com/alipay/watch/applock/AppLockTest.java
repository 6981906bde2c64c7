package com.alipay.watch.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.alipay.watch.applock.password.activities.PasswordCheckInputActivity;
import com.alipay.watch.applock.password.activities.PasswordCreateGuideActivity;
import com.alipay.watch.applock.password.activities.PasswordCreateInputActivity;
import com.alipay.watch.applock.password.activities.PasswordCreateSecondGuideActivity;
import com.alipay.watch.applock.password.activities.PasswordCreateSuccessActivity;
import com.alipay.watch.applock.password.activities.PasswordCreateTipActivity;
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

/** The app lock (service PasswordView) of a bound watch, active for this watch's brand: create, then check. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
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
    public void pinIsCreatedWithTwoEntriesThenCheckedOnEntry() {
        enterHome();
        BindSteps.awaitNext(PasswordCreateGuideActivity.class);
        BindSteps.click(BindSteps.awaitNext(PasswordCreateSecondGuideActivity.class), PasswordViewIds.btn_go_exist);
        type(BindSteps.awaitNext(PasswordCreateInputActivity.class), "1357");
        BindSteps.click(BindSteps.awaitNext(PasswordCreateTipActivity.class), PasswordViewIds.btn_go_exist);
        type(BindSteps.awaitNext(PasswordCreateInputActivity.class), "1357");
        BindSteps.awaitNext(PasswordCreateSuccessActivity.class);
        assertEquals("1357", SecureStorage.getString("identity_check_pin_code"));

        enterHome();
        BindSteps.click(BindSteps.awaitNext(AppLockGuideActivity.class), PasswordViewIds.btn_go_input_password);
        type(BindSteps.awaitNext(PasswordCheckInputActivity.class), "1357");
        assertNotNull(MicroApplicationManager.getInstance().getAppById("30000001"));
    }
}
