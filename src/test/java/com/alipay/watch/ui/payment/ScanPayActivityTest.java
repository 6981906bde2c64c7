package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.wallet.PayRun;

import com.alipay.mobile.bqcscanservice.CameraEngine2;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.paybiz.result.UnifyPaySuccessActivity;
import com.alipay.watch.ui.ScanPayMainActivity;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/**
 * Scan to pay (app 30000003) a merchant's order code on a bound watch: the camera sees the code, the
 * route leads to its order page, Pay pays it by create-and-pay with the pay code as dynamic id.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanPayActivityTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @After
    public void lensFree() {
        CameraEngine2.placeImage(null);
    }

    @Test
    public void scannedOrderCodeIsPaidWithThePayCode() throws Exception {
        PayRun.boundWithPocketMoney("50.00", "30.00");
        PayHandlers.merchantOrderCode(PayRun.ORDER_CODE, "Bakery", "6.80");
        CameraEngine2.placeImage("src/test/resources/scan/order-code.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PayRun.open("30000003", null, ScanPayMainActivity.class);
        PayRun.next(ScanPayActivity.class).findViewById(R.id.pay_check_confirm).performClick();
        PayRun.next(UnifyPaySuccessActivity.class);
        assertEquals("43.20", Gateway.state().get("pay.balance").toString());
    }
}
