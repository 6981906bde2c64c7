package com.alipay.watch.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.applock.password.activities.PasswordCreateInputActivity;
import com.alipay.watch.applock.password.activities.PasswordResetActivity;
import com.alipay.watch.applock.password.activities.PasswordResetSuccessActivity;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.utils.SecureStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/** Password reset from the app lock the launcher opens: the parent is reminded, scans the reset QR and confirms. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends ResetSetup {
    @Test
    public void parentConfirmsTheResetAndANewPinIsAskedFor() {
        // the guide asks for a reset token at once, the reset page for a new one
        PasswordResetActivity reset = openResetPage();
        String token = BindHandlers.lastResetToken();

        tap(reset, PasswordViewIds.btn_sign_parent);
        assertTrue(Steps.settleUntil(() -> !BindHandlers.parentMessages().isEmpty(), 20));
        assertEquals(token, BindHandlers.parentMessages().get(0).getString("pushParentAuthCode"));

        BindHandlers.confirmReset(token);
        tap(awaitTop(PasswordResetSuccessActivity.class), PasswordViewIds.btn_go_exist);
        assertTrue(SecureStorage.getString("identity_check_pin_code") == null
                || SecureStorage.getString("identity_check_pin_code").isEmpty());
        awaitTop(PasswordCreateInputActivity.class);
    }
}
