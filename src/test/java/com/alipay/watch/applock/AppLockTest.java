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
import com.alipay.watch.micro.app.MicroApplicationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app lock (service PasswordView) of a bound watch, active for this watch's brand: create, then check. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest extends AppLockSetup {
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
