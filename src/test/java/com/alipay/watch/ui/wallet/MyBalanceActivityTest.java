/*
 * Opens the wallet page with balance 20.00 and limit 10.00 and waits for the balance text. It then
 * changes the pocket money on the server side with no user action, so the page must refresh on its
 * own within the 15 wait. Next it presses the reminder on the same page, and finally it opens the
 * rules page from there.
 */
package com.alipay.watch.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.eg.android.AlipayGphone.x.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/**
 * My wallet (app 30000023) on a bound watch: the balance as the server keeps it (the parent tops it
 * up), the one reminder to the parent, and the spending rules with the day's limit.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBalanceActivityTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void balanceFollowsTheServerAndTheParentIsRemindedOnce() {
        PayRun.boundWithPocketMoney("20.00", "10.00");
        MyBalanceActivity page = PayRun.open("30000023", null, MyBalanceActivity.class);
        TextView balance = page.findViewById(R.id.tv_balance);
        assertTrue(Steps.waitFor(() -> "20.00".equals(balance.getText().toString()), 10));

        // Only the balance changes here; the limit stays 10.00 for the rules check below.
        PayHandlers.setPocketMoney("25.00", "10.00");
        assertTrue(Steps.waitFor(() -> "25.00".equals(balance.getText().toString()), 15));

        Button remind = page.findViewById(R.id.btn_balance_remind);
        remind.performClick();
        // The button turns disabled once the remind goes through; exactly one remind is recorded
        // in the gateway, and the button stays off.
        assertTrue(Steps.waitFor(() -> !remind.isEnabled(), 10));
        assertEquals(1, Gateway.state().list("pay.parentReminds").size());
        assertFalse(remind.isEnabled());

        page.findViewById(R.id.iv_consumeRules).performClick();
        ViewGroup detail = PayRun.next(ConsumeRulesActivity.class).findViewById(R.id.ll_consume_rules_detail);
        // The first rules row holds the day's limit 10.00; its text view id comes from the
        // com.huawei.alipay R class, not from the app's.
        assertTrue(Steps.waitFor(() -> detail.getChildCount() > 0
                && "10.00".equals(((TextView) detail.getChildAt(0).findViewById(com.huawei.alipay.R.id.tv_content)).getText().toString()), 10));
    }
}
