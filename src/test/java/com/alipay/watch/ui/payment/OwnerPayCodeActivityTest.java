package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RuntimeEnvironment;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/** Job 3, owner pay (app 30000004): amount on the keypad, the merchant code, the owner's scan. */
@RunWith(RobolectricTestRunner.class)
public class OwnerPayCodeActivityTest {

    @After
    public void stopGateway() {
        Gateway.stop();
    }

    /** Types the amount on the keypad as the app opens it (sourceFrom ownerScanPay) and opens the code page. */
    private OwnerPayCodeActivity codePageFor(String amount) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MoneyInputActivity.class).putExtra("sourceFrom", "ownerScanPay");
        MoneyInputActivity input = Robolectric.buildActivity(MoneyInputActivity.class, in).setup().get();
        ViewGroup keys = input.findViewById(com.huawei.alipay.R.id.ll_key_area_num);
        for (char c : amount.toCharArray()) {
            key(keys, String.valueOf(c)).performClick();
        }
        input.findViewById(com.huawei.alipay.R.id.key_enter).performClick();
        Intent next = Steps.waitForStart("OwnerPayCodeActivity", 5);
        assertEquals(amount, next.getStringExtra("payAmount"));
        return Steps.open(next);
    }

    private static View key(ViewGroup keys, String text) {
        for (int r = 0; r < keys.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (text.equals(((TextView) row.getChildAt(k)).getText().toString())) {
                    return row.getChildAt(k);
                }
            }
        }
        throw new AssertionError("no key " + text);
    }

    private static String scannedCode(OwnerPayCodeActivity page) {
        String[] code = new String[1];
        assertTrue(Steps.waitFor(() -> {
            ImageView image = page.findViewById(R.id.owner_pay_image);
            return image != null && (code[0] = PayRun.scanQr(image)) != null;
        }, 10));
        return code[0];
    }

    @Test
    public void ownerScansTheCodeAndTheSuccessPageOpens() {
        PayRun.boundWatch("50.00", "30.00");
        OwnerPayCodeActivity page = codePageFor("3");
        assertNotNull(PayHandlers.ownerCodeScanned(scannedCode(page)));
        assertNotNull(Steps.waitForStart("UnifyPaySuccessActivity", 10));
    }

    /** Refusals 2084 (balance) and 2086 (daily limit) end on the result page with their messages. */
    @Test
    public void refusalCodesShowTheirMessages() {
        PayRun.boundWatch("50.00", "30.00");
        OwnerPayCodeActivity page = codePageFor("3");
        String code = scannedCode(page);
        PayHandlers.setPocketMoney("1.00", "30.00");
        PayHandlers.ownerCodeScanned(code);
        Intent result = Steps.waitForStart("UnifyPayResultActivity", 10);
        assertEquals("2084", result.getStringExtra("pay_result_error_code"));
        assertEquals("零花钱余额不够了哦~", result.getStringExtra("pay_result_default_memo_str"));

        PayHandlers.setPocketMoney("50.00", "2.00");
        OwnerPayCodeActivity refused = codePageFor("3");
        assertTrue(Steps.waitFor(() -> {
            TextView toast = refused.getWindow().getDecorView().findViewById(com.alipay.watch.r.IdRes.tv_toast);
            return toast != null && "花太多钱了哦".equals(toast.getText().toString());
        }, 10));
        assertNotNull(Steps.waitForStart("MoneyInputActivity", 5));
    }

    /** Back voids the shown code (invalidOutBizNo): a later scan of it pays nothing. */
    @Test
    public void backVoidsTheShownCode() {
        PayRun.boundWatch("50.00", "30.00");
        OwnerPayCodeActivity page = codePageFor("3");
        String code = scannedCode(page);
        page.findViewById(R.id.iv_back).performClick();
        assertNotNull(Steps.waitForStart("MoneyInputActivity", 5));
        Steps.waitFor(() -> false, 2);
        assertNull(PayHandlers.ownerCodeScanned(code));
        assertEquals("50.00", Gateway.state().get("pay.balance").toString());
    }
}
