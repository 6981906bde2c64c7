package com.alipay.watch.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import app.wallet.OtpManager;

import com.alipay.watch.Steps;
import com.alipay.watch.ui.GameWatchBindingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/** The bind query's status branches: PROCESSING polls on, EXPIRED asks for a new token, 2330 leaves the page. */
@RunWith(RobolectricTestRunner.class)
public class BindQueryStatusTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void expiredTokenIsReplacedAndAnAccountBoundElsewhereAnswers2330() {
        BindSteps.open("30000013");
        GameWatchBindingActivity page = (GameWatchBindingActivity) BindSteps.awaitNext(GameWatchBindingActivity.class);
        BindSteps.waitUntil(() -> BindHandlers.lastToken() != null);
        String first = BindHandlers.lastToken();

        // PROCESSING keeps polling the same token until it runs out: EXPIRED asks for a new one
        Steps.idle(6000);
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
