package com.alipay.watch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Job 4, bills (app 30000009): the list pages the server's bills; the billAuth action records the parent's choice. */
@RunWith(RobolectricTestRunner.class)
public class BillListActivityTest {

    @After
    public void stopGateway() {
        Gateway.stop();
    }

    @Test
    public void billsAreListedNewestFirstAndAuthIsRecorded() {
        PayRun.boundWatch("0.00", "30.00");
        PayHandlers.payIn("c1", "1.00", "0");
        PayHandlers.payIn("c2", "2.50", "0");
        BillListActivity page = Robolectric.buildActivity(BillListActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.bill_list);
        assertTrue(Steps.waitFor(() -> list.getChildCount() >= 2, 10));
        TextView fee = list.getChildAt(0).findViewById(R.id.bill_fee);
        assertEquals("+2.50", fee.getText().toString());

        BillAuthActivity auth = Robolectric.buildActivity(BillAuthActivity.class).setup().get();
        auth.findViewById(R.id.btn_guide_next).performClick();
        assertTrue(Steps.waitFor(() -> Boolean.TRUE.equals(Gateway.state().get("pay.billAuth")), 10));
    }
}
