package com.alipay.watch.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.wallet.OtpManager;

import com.alipay.watch.ui.GameWatchBindingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.BindHandlers;

/** Binding (app 30000013) against the gateway stand-in, and the branches of the bind query. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @Before
    public void gateway() {
        BindSteps.restartGateway();
    }

    @Test
    public void bindingLeavesTheWatchBoundWithTheIssuedSeed() throws Exception {
        BindHandlers.Account account = BindSteps.bind();

        assertTrue(WatchConfig.isBound());
        assertEquals(account.tid, OtpManager.getInstance().getTid());
        assertEquals(account.userId, OtpManager.getInstance().getUserId());
        assertSame(account, BindHandlers.boundAccount(account.tid));
        // the pay code is computed from the seed that the parent's confirmation issued
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(account.seed, app.getSharedPreferences("sg_safe_token", Context.MODE_PRIVATE).getString("otp_token", null));
        assertNotNull(OtpManager.getInstance().getOtp(null));
    }

    @Test
    public void expiredTokenIsReplacedAndAnAccountBoundElsewhereAnswers2330() {
        BindSteps.open("30000013");
        GameWatchBindingActivity page = (GameWatchBindingActivity) BindSteps.awaitNext(GameWatchBindingActivity.class);
        BindSteps.waitUntil(() -> BindHandlers.lastToken() != null);
        String first = BindHandlers.lastToken();

        // PROCESSING keeps polling the same token until it runs out: EXPIRED asks for a new one
        BindSteps.idle(6000);
        assertEquals(first, BindHandlers.lastToken());
        BindHandlers.advanceClock(BindHandlers.TOKEN_VALIDITY_MS + 1000);
        BindSteps.waitUntil(() -> !first.equals(BindHandlers.lastToken()));
        assertFalse(page.isFinishing());

        // the parent confirms with an account that has another watch: 2330 leaves the page
        BindHandlers.confirmBinding(BindHandlers.lastToken(), BindHandlers.accountWithOtherWatch());
        BindSteps.waitUntil(page::isFinishing);
        assertFalse(OtpManager.getInstance().isBound());
        assertNotEquals(first, BindHandlers.lastToken());
    }
}
