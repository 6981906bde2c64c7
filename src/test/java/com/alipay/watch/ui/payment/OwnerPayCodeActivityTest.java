package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.paybiz.result.UnifyPaySuccessActivity;
import com.alipay.watch.r.IdRes;
import com.eg.android.AlipayGphone.x.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.PayHandlers;

/**
 * Owner pay (app 30000004) on a bound watch: the guide's three 下一步 lead to the keypad, 2.50 is
 * typed with its decimal point, the code page shows the merchant code and the owner's scan pays it.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerPayCodeActivityTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    /** The code the page shows, as the owner's scanner reads it. */
    static String scannedCode(OwnerPayCodeActivity page) {
        String[] code = new String[1];
        assertTrue(Steps.waitFor(() -> {
            ImageView image = page.findViewById(R.id.owner_pay_image);
            return image != null && (code[0] = Steps.qr(image)) != null;
        }, 10));
        return code[0];
    }

    @Test
    public void guideLeadsToTheKeypadAndTheOwnerScansTheTypedAmount() {
        PayRun.boundWithPocketMoney("50.00", "30.00");
        OwnerPayCodeGuideActivity guide = PayRun.open("30000004", null, OwnerPayCodeGuideActivity.class);
        for (int i = 0; i < 3; i++) {
            guide.findViewById(R.id.btn_guide_next).performClick();
        }
        PayRun.typeAmount(PayRun.next(MoneyInputActivity.class), "2.50");
        OwnerPayCodeActivity page = PayRun.next(OwnerPayCodeActivity.class);
        assertEquals("2.50", page.getIntent().getStringExtra("payAmount"));
        assertNotNull(PayHandlers.ownerCodeScanned(scannedCode(page)));
        TextView paid = PayRun.next(UnifyPaySuccessActivity.class).findViewById(IdRes.tv_amount);
        assertEquals("2.50", paid.getText().toString());
    }
}
