package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import app.wallet.PayRun;

import com.alibaba.fastjson.JSONObject;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.Gateway;

/** Job 8, a routed merchant order code: create-and-pay with the watch's pay code as dynamic id, then the result. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayActivityTest {

    @After
    public void stopGateway() {
        Gateway.stop();
    }

    @Test
    public void merchantOrderIsPaidWithThePayCode() {
        PayRun.boundWatch("50.00", "30.00");
        // the parameters of a merchant order code, as the route answer hands them to this page
        JSONObject order = new JSONObject();
        order.put("amount", "6.80");
        order.put("mName", "Bakery");
        order.put("pid", "2088000000000099");
        order.put("orderNo", "ORDER-1");
        order.put("shopId", "SHOP-1");
        order.put("exParams", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanPayActivity.class)
                .putExtra("scan_result_jsonstring", order.toJSONString()).putExtra("clientSessionId", "session-2");
        ScanPayActivity page = Robolectric.buildActivity(ScanPayActivity.class, intent).setup().get();
        page.findViewById(R.id.pay_check_confirm).performClick();
        assertNotNull(PayRun.waitForStart("UnifyPaySuccessActivity", 15));
        assertEquals("43.20", Gateway.state().get("pay.balance").toString());
    }
}
