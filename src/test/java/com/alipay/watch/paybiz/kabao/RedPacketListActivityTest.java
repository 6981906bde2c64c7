package com.alipay.watch.paybiz.kabao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.alipay.watch.r.IdRes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/** Job 7, card bag (app 30000032): the red packets a parent gave are listed with their total. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketListActivityTest {

    @After
    public void stopGateway() {
        Gateway.stop();
    }

    @Test
    public void givenRedPacketsAreListed() {
        PayRun.boundWatch("0.00", "30.00");
        PayHandlers.addRedPacket("Bus ride", "2.00", "5.00", "2026-12-31", "3");
        PayHandlers.addRedPacket("Shop", "1.50", "3.00", "2026-12-31", "1");
        RedPacketListActivity page = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        RecyclerView list = page.findViewById(IdRes.rv_red_packet);
        assertTrue(Steps.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3, 10));
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(IdRes.tv_title);
            if (t != null) {
                texts.append(t.getText()).append('|');
            }
        }
        assertEquals("Bus ride|Shop|", texts.toString());
    }
}
