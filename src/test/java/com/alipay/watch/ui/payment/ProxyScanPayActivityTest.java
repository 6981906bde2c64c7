/*
 * Gives the camera engine a picture of a union code registered with PayHandlers and lets the scan
 * page route it to ProxyScanPayActivity. The amount is typed on a keypad that pay starts for a
 * result. Robolectric does not deliver activity results by itself, so the test passes the keypad's
 * result back to pay before Pay is pressed. The bill list read at the end shows the payment just
 * made.
 */
package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.PayRun;

import com.alipay.mobile.bqcscanservice.CameraEngine2;
import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.paybiz.result.UnifyPaySuccessActivity;
import com.alipay.watch.r.IdRes;
import com.alipay.watch.ui.BillListActivity;
import com.alipay.watch.ui.ScanPayMainActivity;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.PayHandlers;

/**
 * Scan to pay (app 30000003) a merchant's union code on a bound watch: the camera sees the code, the
 * route sends it to proxy pay, the amount is typed on the keypad (2.50 with its decimal point), Pay
 * pays it directly, the result page opens and the bill shows under the merchant's name.
 */
@RunWith(RobolectricTestRunner.class)
public class ProxyScanPayActivityTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    /**
     * The placed image is static, so clearing it keeps later tests from scanning this code.
     */
    @After
    public void lensFree() {
        CameraEngine2.placeImage(null);
    }

    @Test
    public void unionCodeIsPaidForTheTypedAmountAndItsBillShows() throws Exception {
        PayRun.boundWithPocketMoney("50.00", "30.00");
        // The string returned is what the camera must decode; the test compares it with
        // pay.qrCode. The registered amount is 0.00, so the amount has to come from the keypad.
        String code = PayHandlers.merchantUnionCode(PayRun.UNION_CODE, "Fruit shop", "0.00");
        CameraEngine2.placeImage("src/test/resources/scan/union-code.png");
        // Granted before the scan page opens, so it can use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PayRun.open("30000003", null, ScanPayMainActivity.class);
        ProxyScanPayActivity pay = PayRun.next(ProxyScanPayActivity.class);
        assertEquals(code, pay.qrCode);
        assertEquals("UnionCode", pay.source);

        pay.findViewById(R.id.prepay_enter).performClick();
        // prepay_enter starts MoneyInputActivity; the intent it asked with is captured here so
        // that the result can be returned under it.
        Intent asked = Steps.waitForStart("MoneyInputActivity", 5);
        MoneyInputActivity keypad = Steps.open(asked);
        PayRun.typeAmount(keypad, "2.50");
        // Hands the keypad's result code and intent back to pay; this is how pay learns 2.50.
        shadowOf(pay).receiveResult(asked, shadowOf(keypad).getResultCode(), shadowOf(keypad).getResultIntent());
        pay.findViewById(R.id.pay_check_confirm).performClick();
        assertEquals("2.50", ((TextView) PayRun.next(UnifyPaySuccessActivity.class).findViewById(IdRes.tv_amount)).getText().toString());

        // The bill list is opened through its own app id after the payment, so its first row is
        // the new bill.
        RecyclerView bills = PayRun.open("30000009", null, BillListActivity.class).findViewById(R.id.bill_list);
        assertTrue(Steps.waitFor(() -> bills.getChildCount() > 0, 10));
        // The title is the merchant name given at registration, and the fee is the typed amount as
        // a debit: -2.50.
        assertEquals("Fruit shop", ((TextView) bills.getChildAt(0).findViewById(R.id.bill_title)).getText().toString());
        assertEquals("-2.50", ((TextView) bills.getChildAt(0).findViewById(R.id.bill_fee)).getText().toString());
    }
}
