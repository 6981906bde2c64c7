/*
 * Tests that open the collect-money app on a watch bound with 0.00 in pocket money. One test reads
 * the QR code the page draws and pays into it through the payment handlers. The other ages the
 * page with Steps.idle across a pause and resume and then checks the keep-screen-on flag.
 */
package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/**
 * Collect money (app 30000006) on a bound watch: a payer scans the shown code and pays twice, each
 * income shows its banner; a code the watch did not show is paid nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class QinziReceiveQrCodeActivityTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @After
    public void close() {
        Steps.closeAll();
    }

    @Test
    public void payerPaysTheShownCodeTwice() {
        // Starting from 0.00 makes the final 7.00 exactly the sum of the two payments, 5.00 and
        // 2.00.
        PayRun.boundWithPocketMoney("0.00", "30.00");
        QinziReceiveQrCodeActivity page = PayRun.open("30000006", null, QinziReceiveQrCodeActivity.class);
        ImageView qr = page.findViewById(R.id.iv_receive_qrcode);
        String[] code = new String[1];
        // Steps.qr returns null until the image holds a readable code, and the assignment inside
        // the lambda keeps the decoded text in code[0].
        assertTrue(Steps.waitFor(() -> (code[0] = Steps.qr(qr)) != null, 10));
        // The first 14 characters and everything from index 28 are kept, with fourteen zeros put
        // in between, so the code is not the one shown and payIn returns null for it. The shown
        // code must be at least 28 characters long or substring throws.
        assertNull(PayHandlers.payIn(code[0].substring(0, 14) + "00000000000000" + code[0].substring(28), "9.00", "1"));

        TextView banner = page.findViewById(R.id.t_receive_amount);
        // Each payment to the shown code returns non-null. The second wait only passes once the
        // banner shows 2.00, so the banner must have been updated after the first payment and not
        // left as it was.
        assertNotNull(PayHandlers.payIn(code[0], "5.00", "3"));
        assertTrue(Steps.waitFor(() -> banner.getText().toString().contains("5.00"), 20));
        assertNotNull(PayHandlers.payIn(code[0], "2.00", "3"));
        assertTrue(Steps.waitFor(() -> banner.getText().toString().contains("2.00"), 20));
        assertEquals("7.00", Gateway.state().get("pay.balance").toString());
    }

    @Test
    public void screenStaysOnTwoMinutesFromTheLastResume() {
        PayRun.boundWithPocketMoney("0.00", "30.00");
        MicroApplicationManager.getInstance().launch(null, "30000006", null);
        ActivityController<QinziReceiveQrCodeActivity> page = Steps.host(Robolectric.buildActivity(
                QinziReceiveQrCodeActivity.class, Steps.waitForStart("QinziReceiveQrCodeActivity", 20))).setup();
        // 60 s idle, then a pause and resume, then 70 s more: that is 130 s since the start but
        // only 70 s since the resume, so the flag is still set only if the two-minute count
        // restarts on resume.
        Steps.idle(60000);
        page.pause().resume();
        Steps.idle(70000);
        int flags = page.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
