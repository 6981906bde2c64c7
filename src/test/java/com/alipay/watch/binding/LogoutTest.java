package com.alipay.watch.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.wallet.OtpManager;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;

import com.alipay.watch.Steps;
import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.applock.service.AppLockUnbindHandler;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.micro.app.MicroApplicationManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.gateway.BindHandlers;
import standin.gateway.Gateway;

/** The logout steps (AppRegistry registers them) and the retry of an unbind that could not be sent. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void failedUnbindIsKeptAndSentAtTheNextStart() {
        String tid = BindSteps.bind().tid;
        SecureStorage.putString("identity_check_pin_code", "2468");
        Gateway.stop();

        // the unbind and logout steps that AppRegistry registers
        MicroContext context = MicroApplicationManager.getInstance().getTopApp();
        new AppLockUnbindHandler().execute(context);
        new LogoutHandler().execute(context);
        // the unbind could not be sent: the watch keeps it (SecurityGuard's store) for the next start
        IDynamicDataStoreComponent store = SecurityGuardManager.getInstance(RuntimeEnvironment.getApplication()).getDynamicDataStoreComp();
        BindSteps.waitUntil(() -> tid.equals(store.getString("unbind_tid")));
        assertFalse(OtpManager.getInstance().isBound());
        assertFalse(WatchConfig.isBound());
        assertTrue(SecureStorage.getString("identity_check_pin_code") == null
                || SecureStorage.getString("identity_check_pin_code").isEmpty());

        Gateway.start();
        OtpManager.getInstance().syncPendingUnbind();
        BindSteps.waitUntil(() -> !BindHandlers.unbindRequests().isEmpty());
        BindSteps.waitUntil(() -> store.getString("unbind_tid") == null || store.getString("unbind_tid").isEmpty());
        OtpManager.getInstance().syncPendingUnbind();
        Steps.idle(500);
        assertEquals(Collections.singletonList(tid), BindHandlers.unbindRequests());
    }
}
