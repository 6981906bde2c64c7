package com.alipay.watch.pubwelfare.charitydonate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.WelfareRun;
import com.alipay.watch.pubwelfare.charitydonate.ui.CharityDonateDetailActivity;
import com.alipay.watch.pubwelfare.charitydonate.ui.CharityDonateHomeActivity;
import com.alipay.watch.pubwelfare.charitydonate.ui.CharityDonateRecordListActivity;
import com.alipay.watch.resource.IdRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;
import standin.gateway.WelfareHandlers;

/** Charity (30000015): project list, donate, the order polled until the payment settles. */
@RunWith(RobolectricTestRunner.class)
public class CharityDonateTest {
    @Rule
    public final TestRule watch = WelfareRun.boundWatch();

    /**
     * Kept from openFirstProject so that the paid test can tap the record icon in the home list's
     * first item after the detail page has opened over it.
     */
    private RecyclerView projects;

    private CharityDonateDetailActivity openFirstProject() {
        WelfareRun.launch("30000015");
        CharityDonateHomeActivity home = WelfareRun.next(CharityDonateHomeActivity.class);
        home.findViewById(IdRes.tv_next_step).performClick(); // the one-step guide of the first visit
        RecyclerView list = projects = home.findViewById(ViewIds.rv_charity_donate);
        // Polls until the list has an adapter with at least three items, so position 0 is backed
        // by loaded data before the list is laid out.
        WelfareRun.waitFor("the project list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // Nothing lays the list out in this test, and a RecyclerView creates view holders only
        // during layout. Without this measure and layout, the holder lookup below would return
        // null. The 400 by 2000 box gives position 0 room to be laid out.
        list.measure(0, 0);
        list.layout(0, 0, 400, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CharityDonateDetailActivity detail = WelfareRun.next(CharityDonateDetailActivity.class);
        // A click listener on the donate button shows that the detail data has arrived; a click
        // made before that has no listener to call.
        WelfareRun.waitFor("the project detail", () -> detail.findViewById(ViewIds.btn_donate).hasOnClickListeners());
        return detail;
    }

    @Test
    public void donationShowsCertificateOnceThePaymentSettles() {
        CharityDonateDetailActivity detail = openFirstProject();
        detail.findViewById(ViewIds.btn_donate).performClick();
        WelfareRun.waitFor("the unpaid order", () -> Gateway.state().list("charity.orders").size() == 1);
        WelfareHandlers.settleDonation("paid");
        WelfareRun.waitFor("the success page", () -> WelfareRun.texts(detail).contains("捐赠成功，获得证书"));
        assertEquals("0.90", Gateway.state().get("charity.money"));
        // the settled donation is in the records (bill list) opened from the home header
        projects.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.iv_donate_record).performClick();
        CharityDonateRecordListActivity records = WelfareRun.next(CharityDonateRecordListActivity.class);
        WelfareRun.waitFor("the donation record", () -> WelfareRun.texts(records).contains("兑换0.10元"));
    }

    @Test
    public void closedPaymentEndsThePollingWithoutSuccessPage() {
        CharityDonateDetailActivity detail = openFirstProject();
        detail.findViewById(ViewIds.btn_donate).performClick();
        WelfareRun.waitFor("the unpaid order", () -> Gateway.state().list("charity.orders").size() == 1);
        WelfareHandlers.settleDonation("closed");
        // Waits on the stored order's status rather than on the screen, because a closed payment
        // brings up no page to wait for.
        WelfareRun.waitFor("the order closed", () -> "BILL_CLOSE".equals(
                ((com.alibaba.fastjson.JSONObject) Gateway.state().list("charity.orders").get(0)).getString("status")));
        // Twenty more looper passes let any poll that is still queued run, so the absence asserted
        // next is not just a page that has not yet been drawn.
        for (int i = 0; i < 20; i++) {
            WelfareRun.idle();
        }
        assertTrue(!WelfareRun.texts(detail).contains("捐赠成功，获得证书"));
        // The closed order leaves charity.money unchanged.
        assertEquals("1.00", Gateway.state().get("charity.money"));
    }
}
