package com.alipay.watch.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.wallet.OtpManager;

import com.alipay.watch.Steps;
import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.ui.GameWatchBindingActivity;
import com.alipay.watch.ui.WatchBoundMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/**
 * Logout: the parent unbinds the watch; at its next start home learns it, the logout steps that AppRegistry
 * registers run (the binding, the app lock's PIN and the caches cleared, the unbind sent) and binding opens;
 * bound again to the same child, the watch starts without the earlier binding's local cache.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void parentsUnbindLogsOutAtTheNextStart() {
        BindSteps.launch();
        BindHandlers.Account account = BindSteps.bind();
        String tid = account.tid;
        SecureStorage.putString("identity_check_pin_code", "2468"); // the app lock's PIN
        String cached = "appConfigsJsonStringpersonal_center_main_v2"; // a booth's apps, cached while bound
        SharedPrefsUtils.putString("local_data_cache", cached, "[{\"appId\":\"30000028\"}]");
        String token = BindHandlers.lastToken();

        BindHandlers.parentUnbinds(tid);
        BindSteps.relaunch();
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof GameWatchBindingActivity, 20));
        assertTrue(Steps.settleUntil(() -> BindHandlers.unbindRequests().contains(tid), 20));
        assertFalse(OtpManager.getInstance().isBound());
        assertFalse(WatchConfig.isBound());
        assertTrue(SecureStorage.getString("identity_check_pin_code") == null
                || SecureStorage.getString("identity_check_pin_code").isEmpty());

        assertTrue(Steps.settleUntil(() -> !token.equals(BindHandlers.lastToken()), 20));
        BindHandlers.confirmBinding(BindHandlers.lastToken(), account);
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof WatchBoundMainActivity, 20));
        assertEquals("", SharedPrefsUtils.getString("local_data_cache", cached, ""));
    }
}
