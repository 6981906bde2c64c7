package com.alipay.watch.password;

import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.applock.AppLockGuideActivity;
import com.alipay.watch.applock.AppLockSetup;
import com.alipay.watch.applock.password.activities.PasswordResetActivity;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.utils.SecureStorage;

import org.junit.Before;

import standin.gateway.BindHandlers;

/** The reset tests' setup: a bound watch whose app lock is listed, with the PIN the wearer set before. */
public abstract class ResetSetup extends AppLockSetup {
    @Before
    public void pinSet() {
        SecureStorage.putString("identity_check_pin_code", "2468");
    }

    /** The app lock's guide, as the launcher opens it, then its reset page: each asks for a reset token of its own. */
    PasswordResetActivity openResetPage() {
        AppLockGuideActivity guide = relaunchTo(AppLockGuideActivity.class);
        assertTrue(Steps.settleUntil(() -> BindHandlers.lastResetToken() != null, 20));
        String guideToken = BindHandlers.lastResetToken();
        tap(guide, PasswordViewIds.btn_go_reset_password);
        PasswordResetActivity reset = awaitTop(PasswordResetActivity.class);
        assertTrue(Steps.settleUntil(() -> !guideToken.equals(BindHandlers.lastResetToken()), 20));
        return reset;
    }
}
