/*
 * Tests binding a watch from the launcher and two code parsers. The main test launches, waits for
 * the binding page, lets `BindSteps.bind()` play the parent's confirmation, and then waits for the
 * bound home. It then checks that `WatchConfig`, `OtpManager` and the gateway's `BindHandlers` all
 * agree on the same account. To check the seed, the test stores the account's seed in a separate
 * preferences file and compares the one-time codes computed from that file with those from the
 * app's own token component. Equal codes mean the app's token uses the confirmed seed.
 */
package com.alipay.watch.binding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.wallet.OtpManager;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.safetoken.ISafeTokenComponent;
import com.alipay.watch.Steps;
import com.alipay.watch.ui.GameWatchBindingActivity;
import com.alipay.watch.ui.WatchBoundMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.BindHandlers;

/** Binding from the launcher: the unbound watch's binding page, the parent's confirmation, then home. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void launcherOpensBindingAndTheParentsConfirmationLeadsHome() throws Exception {
        BindSteps.launch();
        // `bind()` needs the binding page on top first, so the test waits for it, with
        // `settleUntil`'s bound of 20; `assertTrue` fails the test if the page never comes up.
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof GameWatchBindingActivity, 20));
        // Returns the account the parent confirmed; its `tid`, `userId` and `seed` are the
        // expected values below.
        BindHandlers.Account account = BindSteps.bind();
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof WatchBoundMainActivity, 20));

        assertTrue(WatchConfig.isBound());
        assertEquals(account.tid, OtpManager.getInstance().getTid());
        assertEquals(account.userId, OtpManager.getInstance().getUserId());
        // `assertSame`, not `assertEquals`: the gateway must hold this very account object under
        // its `tid`.
        assertSame(account, BindHandlers.boundAccount(account.tid));
        // the pay code is computed from the seed that the parent's confirmation issued
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences issued = app.getSharedPreferences("issued_seed", Context.MODE_PRIVATE);
        // `commit()` writes synchronously, so the component built next already reads the seed.
        issued.edit().putString("otp_token", account.seed).commit();
        String[] at = {"1700000000", "0"};
        // Both sides use the same key name and the same `at` array, so equal arrays show the app's
        // seed matches the issued one.
        assertArrayEquals(new ISafeTokenComponent(issued).getOtp("otp_token", 0, at, null),
                SecurityGuardManager.getInstance(app).getSafeTokenComp().getOtp("otp_token", 0, at, null));
    }

    @Test
    public void tagCodeContentKeepsItsEqualsSigns() {
        // `%3D%3D` must come back as `==`, and the value stops before `&x=1`.
        assertEquals("abc==", UrlParamParser.extractCodeContent("https://render.alipay.com/p/s/nfcpay?codeContent=abc%3D%3D&x=1"));
    }

    @Test
    public void cardCodeWithPipeSeparatorGivesItsToken() {
        NfcTokenParser parser = new NfcTokenParser();
        // Split on `|`, the fields are 5, 1, ntk, tok_3.00 and tpl; `parseCode` returns the third.
        assertEquals("ntk", parser.parseCode("5|1|ntk|tok_3.00|tpl"));
        // The fourth field is kept whole, including its dot.
        assertEquals("tok_3.00", parser.getToken());
    }
}
