package com.alipay.watch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** Job 1, pay code (app 30000002, bound): the shown one-time code, a merchant's scan, the result. */
@RunWith(RobolectricTestRunner.class)
public class CodepayActivityTest {

    @After
    public void stopGateway() {
        Gateway.stop();
    }

    private String shownCode(CodepayActivity page) {
        TextView code = page.findViewById(R.id.tv_barcode);
        assertTrue(Steps.waitFor(() -> code.getText().length() == 19, 10));
        return code.getText().toString().replace(" ", "");
    }

    @Test
    public void merchantScanOfTheShownCodeLeadsToTheResultPage() {
        PayRun.boundWatch("50.00", "30.00");
        CodepayActivity page = Robolectric.buildActivity(CodepayActivity.class, new Intent()).setup().get();
        assertNotNull(PayHandlers.merchantScan(shownCode(page), "12.50", "Shop"));
        assertNotNull(Steps.waitForStart("UnifyPaySuccessActivity", 15));
    }

    /** Order-status branches: a refused charge is failure_info (result page with the reason), CLOSECODE the dialog. */
    @Test
    public void refusedChargeAndClosedCodeBranches() {
        PayRun.boundWatch("1.00", "30.00");
        CodepayActivity page = Robolectric.buildActivity(CodepayActivity.class, new Intent()).setup().get();
        String code = shownCode(page);
        PayHandlers.closeCode(code, "Closed|The pay code was closed on the phone");
        assertTrue(Steps.waitFor(() -> page.loadingDialog != null && page.loadingDialog.isShowing(), 15));
        TextView title = page.loadingDialog.getWindow().getDecorView().findViewById(com.huawei.alipay.R.id.tv_dialog_title);
        assertEquals("Closed", title.getText().toString());

        PayHandlers.merchantScan(code, "12.50", "Shop");
        Intent result = Steps.waitForStart("UnifyPayResultActivity", 15);
        assertNotNull(result);
        assertEquals("2084", result.getStringExtra("pay_result_error_code"));
    }
}
