/*
 * Sets up a bound watch and then opens three pages in order. First, bills is launched with a
 * billAuth action, and tapping next records the choice in gateway state. Then the collect code is
 * opened, its QR decoded and paid into twice through the gateway. Last, the plain bills list is
 * opened after both payments, and its first two rows are read.
 */
package com.alipay.watch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.ui.payment.QinziReceiveQrCodeActivity;
import com.eg.android.AlipayGphone.x.R;

import org.json.alipay.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/**
 * Bills (app 30000009) on a bound watch: its billAuth action records the wearer's choice; after two
 * payments into the collect code the list shows them newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class BillListActivityTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void billsAreListedNewestFirstAndAuthIsRecorded() throws Exception {
        PayRun.boundWithPocketMoney("0.00", "30.00");
        JSONObject auth = new JSONObject();
        auth.put("micro_intent_action", "billAuth");
        // With billAuth as micro_intent_action in the launch JSON, bills opens BillAuthActivity
        // instead of the list, and its next button is what sets pay.billAuth.
        PayRun.open("30000009", auth, BillAuthActivity.class).findViewById(R.id.btn_guide_next).performClick();
        assertTrue(Steps.waitFor(() -> Boolean.TRUE.equals(Gateway.state().get("pay.billAuth")), 10));

        ImageView qr = PayRun.open("30000006", null, QinziReceiveQrCodeActivity.class).findViewById(R.id.iv_receive_qrcode);
        // A one-element array lets the lambda keep the decoded code, since a lambda cannot assign
        // a local. The wait retries until the QR image decodes to a non-null string.
        String[] code = new String[1];
        assertTrue(Steps.waitFor(() -> (code[0] = Steps.qr(qr)) != null, 10));
        // Paid 1.00 first and 2.50 second, so newest first puts +2.50 at child 0 and +1.00 at
        // child 1, each shown with a plus as money received.
        assertNotNull(PayHandlers.payIn(code[0], "1.00", "0"));
        assertNotNull(PayHandlers.payIn(code[0], "2.50", "0"));

        RecyclerView list = PayRun.open("30000009", null, BillListActivity.class).findViewById(R.id.bill_list);
        // Both rows must be laid out before getChildAt(0) and getChildAt(1) can be read.
        assertTrue(Steps.waitFor(() -> list.getChildCount() >= 2, 10));
        assertEquals("+2.50", ((TextView) list.getChildAt(0).findViewById(R.id.bill_fee)).getText().toString());
        assertEquals("+1.00", ((TextView) list.getChildAt(1).findViewById(R.id.bill_fee)).getText().toString());
    }
}
