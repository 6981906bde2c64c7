package com.alipay.watch.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.wallet.OtpManager;

import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.launch.action.PageActionListener;
import com.alipay.watch.micro.app.MicroApplicationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.gateway.BindHandlers;
import standin.gateway.Gateway;

/** The logout steps (registered by AppRegistry) and the retry of an unbind that could not be sent. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Before
    public void bound() {
        BindSteps.restartGateway();
    }

    @Test
    public void failedUnbindIsKeptAndSentAtTheNextStart() {
        String tid = BindSteps.bind().tid;
        SecureStorage.putString("identity_check_pin_code", "2468");
        Gateway.stop();

        PageActionListener steps = (PageActionListener) MicroServiceManager.getInstance().getService(PageActionListener.class.getName());
        steps.execute(MicroApplicationManager.getInstance().getTopApp());
        // the unbind could not be sent: the watch keeps it (SecurityGuard's store) for the next start
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("sg_data_store", Context.MODE_PRIVATE);
        BindSteps.waitUntil(() -> store.getAll().toString().contains(tid));
        assertFalse(OtpManager.getInstance().isBound());
        assertFalse(WatchConfig.isBound());
        assertTrue(SecureStorage.getString("identity_check_pin_code") == null
                || SecureStorage.getString("identity_check_pin_code").isEmpty());

        Gateway.start();
        OtpManager.getInstance().syncPendingUnbind();
        BindSteps.waitUntil(() -> !BindHandlers.unbindRequests().isEmpty());
        BindSteps.waitUntil(() -> !store.getAll().toString().contains(tid));
        OtpManager.getInstance().syncPendingUnbind();
        BindSteps.idle(500);
        assertEquals(Collections.singletonList(tid), BindHandlers.unbindRequests());
    }
}
