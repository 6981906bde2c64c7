/*
 * Checks that after a parent reminder fails, the next tap on the reset page's button sends it
 * again. The reminder operation's handler is saved, replaced by one that always fails, then put
 * back before the second tap.
 */
package com.alipay.watch.password;

import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.applock.password.activities.PasswordResetActivity;
import com.alipay.watch.applock.resources.PasswordViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;
import standin.gateway.Gateway;
import standin.gateway.Handler;

/** Password reset: a parent reminder that could not be sent is sent by the next tap. */
@RunWith(RobolectricTestRunner.class)
public class ResetRemindRetryTest extends ResetSetup {
    private static final String REMIND = "com.alipay.payinnovation.watchAppCenter.sendParentRemindMsg";

    @Test
    public void aReminderThatFailedCanBeSentAgain() {
        Handler remind = Gateway.handler(REMIND);
        // Every reminder call fails with code 6000, so the first tap leaves no parent message.
        Gateway.on(REMIND, (op, args, state) -> {
            throw new Handler.Failure(6000, "network unreachable");
        });
        PasswordResetActivity reset = openResetPage();
        tap(reset, PasswordViewIds.btn_sign_parent);
        // Lets the failing call finish before the real handler is put back.
        Steps.settle(3);

        Gateway.on(REMIND, remind);
        tap(reset, PasswordViewIds.btn_sign_parent);
        assertTrue(Steps.settleUntil(() -> !BindHandlers.parentMessages().isEmpty(), 20));
    }
}
