/*
 * Checks the pay code page against the gateway's pay handlers. shownCode waits until the code text
 * is 19 characters long and returns it with its spaces removed. paid has a merchant scan that code
 * and returns the amount the success page shows. The test first closes the shown code from the
 * phone side and dismisses the dialog that brings. Then it pays twice, and a third scan is
 * refused. Each scan reads the code afresh through shownCode.
 */
package com.alipay.watch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.paybiz.result.UnifyPaySuccessActivity;
import com.alipay.watch.payResult.UnifyPayResultActivity;
import com.alipay.watch.r.IdRes;
import com.eg.android.AlipayGphone.x.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.PayHandlers;

/**
 * Pay code (app 30000002) on a watch the binding job bound: a code the phone closed brings its
 * dialog; a merchant scans the shown code twice and each payment opens the result page; the third
 * goes past the day's limit and the failure page reads the reason.
 */
@RunWith(RobolectricTestRunner.class)
public class CodepayActivityTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    private static String shownCode(CodepayActivity page) {
        TextView code = page.findViewById(R.id.tv_barcode);
        // 19 characters is the length with the spaces in. The spaces are removed before the code
        // is handed to a merchant.
        assertTrue(Steps.waitFor(() -> code.getText().length() == 19, 10));
        return code.getText().toString().replace(" ", "");
    }

    private static String paid(CodepayActivity page, String amount) {
        // A null result from merchantScan fails the test. The success page must be the next
        // activity started.
        assertNotNull(PayHandlers.merchantScan(shownCode(page), amount, "Shop"));
        TextView shown = PayRun.next(UnifyPaySuccessActivity.class).findViewById(IdRes.tv_amount);
        return shown.getText().toString();
    }

    @Test
    public void merchantScansTwiceThenTheDayLimitRefusesWithItsReason() {
        // The two payments below total 18.50, and the third would bring the day to 23.50.
        PayRun.boundWithPocketMoney("50.00", "20.00");
        CodepayActivity page = PayRun.open("30000002", null, CodepayActivity.class);
        // The text before the pipe is the dialog's title, so Closed is expected there.
        PayHandlers.closeCode(shownCode(page), "Closed|The pay code was closed on the phone");
        // The notice for a closed code is shown through the page's loadingDialog field.
        assertTrue(Steps.waitFor(() -> page.loadingDialog != null && page.loadingDialog.isShowing(), 15));
        TextView title = page.loadingDialog.getWindow().getDecorView().findViewById(com.huawei.alipay.R.id.tv_dialog_title);
        assertEquals("Closed", title.getText().toString());
        page.loadingDialog.getWindow().getDecorView().findViewById(R.id.btn_confirm).performClick();

        assertEquals("12.50", paid(page, "12.50"));
        assertEquals("6.00", paid(page, "6.00"));
        // The scan's result is not checked here. The refusal is read from the general result page,
        // whose memo carries the reason.
        PayHandlers.merchantScan(shownCode(page), "5.00", "Shop");
        UnifyPayResultActivity refused = PayRun.next(UnifyPayResultActivity.class);
        assertEquals("Over today's limit", ((TextView) refused.findViewById(R.id.tv_memo)).getText().toString());
    }
}
