package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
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

/** Job 2, collect money (app 30000006): a payer scans the receive code and pays; the banner shows it. */
@RunWith(RobolectricTestRunner.class)
public class QinziReceiveQrCodeActivityTest {

    @After
    public void stopGateway() {
        Gateway.stop();
    }

    @Test
    public void paymentIntoTheShownCodeShowsItsBanner() {
        PayRun.boundWatch("0.00", "30.00");
        QinziReceiveQrCodeActivity page = Robolectric.buildActivity(QinziReceiveQrCodeActivity.class).setup().get();
        ImageView qr = page.findViewById(R.id.iv_receive_qrcode);
        String[] code = new String[1];
        assertTrue(Steps.waitFor(() -> (code[0] = PayRun.scanQr(qr)) != null, 10));
        assertTrue(code[0].startsWith("CHANGECODE_SQ0"));

        PayHandlers.payIn(code[0], "5.00", "3");
        TextView amount = page.findViewById(R.id.t_receive_amount);
        assertTrue(Steps.waitFor(() -> amount.getText().toString().contains("5.00"), 20));
        assertNotNull(page.findViewById(R.id.receive_notification));
        assertEquals(0, page.findViewById(R.id.receive_notification).getVisibility());
    }
}
