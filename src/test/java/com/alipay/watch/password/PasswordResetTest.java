package com.alipay.watch.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.watch.applock.AppLockGuideActivity;
import com.alipay.watch.applock.password.activities.PasswordResetActivity;
import com.alipay.watch.applock.password.activities.PasswordResetSuccessActivity;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.common.utils.SecureStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/** Password reset from the app lock's guide: the parent scans the reset QR (or the watch is no longer bound: 2099). */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends ResetSetup {
    @Test
    public void parentConfirmsTheResetAndThePinIsCleared() {
        Activity guide = BindSteps.awaitNext(AppLockGuideActivity.class);
        BindSteps.waitUntil(() -> BindHandlers.lastResetToken() != null);
        String guideToken = BindHandlers.lastResetToken();
        BindSteps.click(guide, PasswordViewIds.btn_go_reset_password);
        Activity reset = BindSteps.awaitNext(PasswordResetActivity.class);
        BindSteps.waitUntil(() -> !guideToken.equals(BindHandlers.lastResetToken()));
        String token = BindHandlers.lastResetToken();

        BindSteps.click(reset, PasswordViewIds.btn_sign_parent);
        BindSteps.waitUntil(() -> !BindHandlers.parentMessages().isEmpty());
        assertEquals(token, BindHandlers.parentMessages().get(0).getString("pushParentAuthCode"));

        BindHandlers.confirmReset(token);
        BindSteps.awaitNext(PasswordResetSuccessActivity.class);
        assertTrue(SecureStorage.getString("identity_check_pin_code") == null
                || SecureStorage.getString("identity_check_pin_code").isEmpty());
    }
}
