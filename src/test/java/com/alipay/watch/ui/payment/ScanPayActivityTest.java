package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.alipay.watch.ui.NFCPayCodeActivity;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/** Job 8, a merchant order code: routed to its order page, paid by create-and-pay with the pay code as dynamic id. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayActivityTest {

    @After
    public void stopGateway() {
        Gateway.stop();
    }

    @Test
    public void routedOrderCodeIsPaidWithThePayCode() {
        PayRun.boundWatch("50.00", "30.00");
        String code = PayHandlers.merchantOrderCode("Bakery", "6.80");
        Intent read = new Intent(RuntimeEnvironment.getApplication(), NFCPayCodeActivity.class).putExtra("codeToken", code);
        Robolectric.buildActivity(NFCPayCodeActivity.class, read).setup();
        ScanPayActivity page = Steps.open(Steps.waitForStart("ScanPayActivity", 10));
        page.findViewById(R.id.pay_check_confirm).performClick();
        assertNotNull(Steps.waitForStart("UnifyPaySuccessActivity", 15));
        assertEquals("43.20", Gateway.state().get("pay.balance").toString());
    }
}
