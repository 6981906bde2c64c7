package com.alipay.watch.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.wallet.OtpManager;

import com.alipay.watch.Steps;
import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.ui.GameWatchBindingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/**
 * Logout: the parent unbinds the watch; at its next start home learns it, the logout steps that AppRegistry
 * registers run (the binding, the app lock's PIN and the caches cleared, the unbind sent) and binding opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void parentsUnbindLogsOutAtTheNextStart() {
        BindSteps.launch();
        String tid = BindSteps.bind().tid;
        SecureStorage.putString("identity_check_pin_code", "2468"); // the app lock's PIN

        BindHandlers.parentUnbinds(tid);
        BindSteps.relaunch();
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof GameWatchBindingActivity, 20));
        assertTrue(Steps.settleUntil(() -> BindHandlers.unbindRequests().contains(tid), 20));
        assertFalse(OtpManager.getInstance().isBound());
        assertFalse(WatchConfig.isBound());
        assertTrue(SecureStorage.getString("identity_check_pin_code") == null
                || SecureStorage.getString("identity_check_pin_code").isEmpty());
    }
}
