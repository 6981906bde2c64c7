/*
 * The gateway's unbind handler is replaced by one that always fails, so the logout after the
 * parent's unbind cannot send its request. Then the saved handler is put back and the app
 * relaunched. The tid is read first, before logout drops the binding. The security store's
 * unbind_tid entry holds it in between and must be missing or empty once the request has gone out.
 */
package com.alipay.watch.password;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.wallet.OtpManager;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.ui.GameWatchBindingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.BindHandlers;
import standin.gateway.Gateway;
import standin.gateway.Handler;

/**
 * The reset token of a watch the parent has unbound answers 2099: the logout steps run and binding opens.
 * Their unbind request cannot be sent: the watch keeps it and sends it at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetUnboundTest extends ResetSetup {
    private static final String UNBIND = "alipay.mobile.security.alipayinside.watch.unbind";

    @Test
    public void resetOfAnUnboundWatchLogsOutAndTheUnsentUnbindIsSentLater() {
        String tid = OtpManager.getInstance().getTid();
        // Saved so the working handler can be restored before the second relaunch.
        Handler unbind = Gateway.handler(UNBIND);
        Gateway.on(UNBIND, (op, args, state) -> {
            // While this override is set, every unbind request fails with this code.
            throw new Handler.Failure(6000, "network unreachable");
        });
        BindHandlers.parentUnbinds(tid);
        BindSteps.relaunch();
        awaitTop(GameWatchBindingActivity.class);
        assertFalse(OtpManager.getInstance().isBound());
        IDynamicDataStoreComponent store = SecurityGuardManager.getInstance(RuntimeEnvironment.getApplication()).getDynamicDataStoreComp();
        // Compared with the tid read at the start, since OtpManager no longer holds a binding
        // after logout.
        assertTrue(Steps.settleUntil(() -> tid.equals(store.getString("unbind_tid")), 20));

        Gateway.on(UNBIND, unbind);
        BindSteps.relaunch();
        // After the plain relaunch the kept tid reaches the restored handler.
        assertTrue(Steps.settleUntil(() -> BindHandlers.unbindRequests().contains(tid), 20));
        assertTrue(Steps.settleUntil(() -> store.getString("unbind_tid") == null || store.getString("unbind_tid").isEmpty(), 20));
    }
}
