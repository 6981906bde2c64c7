/*
 * Walks the app lock from the launcher on a watch that AppLockSetup has bound with the lock
 * listed. The PIN is entered twice, through the guide, input, tip, input and success pages, before
 * bound home opens; the stored value is then checked. A second relaunch goes through the guide and
 * the check keypad back to home.
 */
package com.alipay.watch.applock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alipay.watch.applock.password.activities.PasswordCheckInputActivity;
import com.alipay.watch.applock.password.activities.PasswordCreateInputActivity;
import com.alipay.watch.applock.password.activities.PasswordCreateSecondGuideActivity;
import com.alipay.watch.applock.password.activities.PasswordCreateSuccessActivity;
import com.alipay.watch.applock.password.activities.PasswordCreateTipActivity;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.ui.WatchBoundMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app lock from the launcher: the first start after it is listed creates the PIN, the next asks for it. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest extends AppLockSetup {
    @Test
    public void pinIsCreatedWithTwoEntriesThenAskedAtTheNextStart() {
        // relaunchTo waits up to 30 s for that page on top; tap then settles half a second.
        tap(relaunchTo(PasswordCreateSecondGuideActivity.class), PasswordViewIds.btn_go_exist);
        type(awaitTop(PasswordCreateInputActivity.class), "1357");
        tap(awaitTop(PasswordCreateTipActivity.class), PasswordViewIds.btn_go_exist);
        type(awaitTop(PasswordCreateInputActivity.class), "1357");
        tap(awaitTop(PasswordCreateSuccessActivity.class), PasswordViewIds.btn_enter_alipay);
        awaitTop(WatchBoundMainActivity.class);
        // The PIN is kept under this key in SecureStorage.
        assertEquals("1357", SecureStorage.getString("identity_check_pin_code"));

        tap(relaunchTo(AppLockGuideActivity.class), PasswordViewIds.btn_go_input_password);
        Activity keypad = awaitTop(PasswordCheckInputActivity.class);
        type(keypad, "1357");
        awaitTop(WatchBoundMainActivity.class);
    }
}
