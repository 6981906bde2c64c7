/*
 * Tests of owner pay's refusals that open the keypad with sourceFrom ownerScanPay through
 * codePageFor and then act as the payer by calling the payment handlers directly. The tests change
 * the pocket balance and the day limit between steps and check the result from the gateway state,
 * the started intents or the page that follows. Steps.closeAll runs after each test to close what
 * it opened.
 */
package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/**
 * Owner pay's refusals on a bound watch, from its keypad (sourceFrom ownerScanPay): a scan past the
 * balance (2084) ends on the result page with its message; a code asked past the day's limit (2086)
 * is refused with a toast and the keypad again; Back voids the shown code, a later scan pays nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerPayRefusalTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @After
    public void close() {
        Steps.closeAll();
    }

    /**
     * The keypad is hosted through Steps, the amount is typed, and the method returns the code
     * page that opens next. Every call uses the amount 3, so only the balance and the limit set
     * just before a call decide what happens.
     */
    private static OwnerPayCodeActivity codePageFor(String amount) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MoneyInputActivity.class).putExtra("sourceFrom", "ownerScanPay");
        PayRun.typeAmount(Steps.host(Robolectric.buildActivity(MoneyInputActivity.class, in)).setup().get(), amount);
        return PayRun.next(OwnerPayCodeActivity.class);
    }

    @Test
    public void refusalsAndVoidedCodes() {
        PayRun.boundWithPocketMoney("50.00", "30.00");
        // First case: the Back tap voids the code that was just shown.
        OwnerPayCodeActivity page = codePageFor("3");
        String code = OwnerPayCodeActivityTest.scannedCode(page);
        page.findViewById(R.id.iv_back).performClick();
        PayRun.next(MoneyInputActivity.class);
        // The condition is never true, so this is a fixed pause of 2 that lets the void take
        // effect before the scan.
        Steps.waitFor(() -> false, 2);
        // Scanning the voided code returns null, and the balance stays at the 50.00 set at the
        // start.
        assertNull(PayHandlers.ownerCodeScanned(code));
        assertEquals("50.00", Gateway.state().get("pay.balance").toString());

        String shown = OwnerPayCodeActivityTest.scannedCode(codePageFor("3"));
        // The balance drops to 1.00 after the code is shown, so a scan for 3 exceeds it and the
        // result page gets error 2084 with its memo.
        PayHandlers.setPocketMoney("1.00", "30.00");
        PayHandlers.ownerCodeScanned(shown);
        Intent result = Steps.waitForStart("UnifyPayResultActivity", 10);
        assertEquals("2084", result.getStringExtra("pay_result_error_code"));
        assertEquals("零花钱余额不够了哦~", result.getStringExtra("pay_result_default_memo_str"));

        // The balance is back at 50.00 but the day limit is now 2.00, below the amount 3, so
        // asking for a code is refused with the toast and the keypad opens again.
        PayHandlers.setPocketMoney("50.00", "2.00");
        OwnerPayCodeActivity refused = codePageFor("3");
        assertTrue(Steps.waitFor(() -> {
            // The toast is looked up in the page's decor view and may not exist yet, hence the
            // null check.
            TextView toast = refused.getWindow().getDecorView().findViewById(com.alipay.watch.r.IdRes.tv_toast);
            return toast != null && "花太多钱了哦".equals(toast.getText().toString());
        }, 10));
        PayRun.next(MoneyInputActivity.class);
    }

    @Test
    public void anEmptyAnswerToTheCodeRequestLeadsBackToTheKeypad() {
        PayRun.boundWithPocketMoney("50.00", "30.00");
        // The encode handler answers null, so the code request gets an empty reply; the test
        // passes once the keypad opens again.
        Gateway.on("alipay.mobile.alideviceinfo.iotpay.scancode.encode", (op, args, s) -> null);
        codePageFor("3");
        PayRun.next(MoneyInputActivity.class);
    }
}
