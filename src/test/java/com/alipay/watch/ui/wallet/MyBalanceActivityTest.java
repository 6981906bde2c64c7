package com.alipay.watch.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/** Job 5, my wallet (app 30000023): the balance as the server keeps it, and the one reminder to the parent. */
@RunWith(RobolectricTestRunner.class)
public class MyBalanceActivityTest {

    @After
    public void stopGateway() {
        Gateway.stop();
    }

    @Test
    public void balanceFollowsTheServerAndTheParentIsRemindedOnce() {
        PayRun.boundWatch("20.00", "10.00");
        MyBalanceActivity page = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        TextView balance = page.findViewById(R.id.tv_balance);
        assertTrue(Steps.waitFor(() -> "20.00".equals(balance.getText().toString()), 10));

        PayHandlers.payIn("any-code", "5.00", "0");
        assertTrue(Steps.waitFor(() -> "25.00".equals(balance.getText().toString()), 15));

        Button remind = page.findViewById(R.id.btn_balance_remind);
        remind.performClick();
        assertTrue(Steps.waitFor(() -> !remind.isEnabled(), 10));
        assertEquals(1, Gateway.state().list("pay.parentReminds").size());
        assertFalse(remind.isEnabled());

        page.findViewById(R.id.iv_consumeRules).performClick();
        ConsumeRulesActivity rules = Steps.open(Steps.waitForStart("ConsumeRulesActivity", 5));
        ViewGroup detail = rules.findViewById(R.id.ll_consume_rules_detail);
        assertTrue(Steps.waitFor(() -> detail.getChildCount() > 0
                && "10.00".equals(((TextView) detail.getChildAt(0).findViewById(com.huawei.alipay.R.id.tv_content)).getText().toString()), 10));
    }
}
