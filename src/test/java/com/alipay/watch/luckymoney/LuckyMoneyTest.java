/*
 * Tests the lucky money app (30000033) on a bound watch whose app settings close marketing.
 * openHome launches the app and taps through its two guide steps. One test shows the open code
 * until the parent signs, then checks the rights page's balance and income. The other has a red
 * packet sent before opening, opens it from the list, and checks both the shown amount and the
 * gateway's balance.
 */
package com.alipay.watch.luckymoney;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.luckymoney.ui.LuckyMoneyHomeActivity;
import com.alipay.watch.luckymoney.ui.LuckyMonkeyDialogActivity;
import com.alipay.watch.luckymoney.ui.LuckyMonkeyListActivity;
import com.alipay.watch.pubwelfare.WelfareRun;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resources.IdResources;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.gateway.Gateway;
import standin.gateway.GameHandlers;
import standin.gateway.WelfareHandlers;

/** Lucky money (30000033): the open code until the parent signs, then the rights page; a red packet opened. */
@RunWith(RobolectricTestRunner.class)
public class LuckyMoneyTest {
    /**
     * The rule binds a watch and, through its callback, lists 30000033 among the bound apps with
     * appPreCheck off and closeMarketing set.
     */
    @Rule
    public final TestRule watch = WelfareRun.boundWatch(() -> // the operator's settings: marketing closed, the home lists the red packets
            GameHandlers.setBoothApps("bound_all_apps", Collections.singletonList(GameHandlers.app("30000033", "压岁钱")
                    .fluentPut("appPreCheck", false).fluentPut("extInfos", "{\"closeMarketing\":\"true\"}"))));

    /** Opens the app and taps through its two-step guide. */
    private static LuckyMoneyHomeActivity openHome() {
        WelfareRun.launch("30000033");
        LuckyMoneyHomeActivity home = WelfareRun.next(LuckyMoneyHomeActivity.class);
        // Each tap advances one guide step; the second leaves the home on its real content.
        home.findViewById(IdRes.tv_next_step).performClick();
        home.findViewById(IdRes.tv_next_step).performClick();
        return home;
    }

    @Test
    public void openCodeUntilParentSignsThenRights() {
        LuckyMoneyHomeActivity home = openHome();
        WelfareRun.waitFor("the open code", () -> home.findViewById(IdResources.apv_open).getVisibility() == View.VISIBLE);
        // Signing and sending happen while the home is open, so the page must switch from the open
        // code to the rights view on its own.
        WelfareHandlers.parentSignsLuckyMoney("valid");
        WelfareHandlers.parentSendsRedPacket("6.66");
        WelfareRun.waitFor("the rights page", () -> home.findViewById(IdResources.apv_main).getVisibility() == View.VISIBLE);
        // The packet has been sent but not opened, so the balance stays 0.00 while the income line
        // already counts 6.66.
        assertEquals("0.00", ((TextView) home.findViewById(IdResources.tv_main_balance)).getText().toString());
        assertEquals("总共多了6.66元", ((TextView) home.findViewById(IdResources.tv_main_income)).getText().toString());
    }

    @Test
    public void redPacketOpenedFromTheList() throws InterruptedException {
        Thread.sleep(2100); // the home entries ignore taps within two seconds of the last one
        // Here the parent signs and sends before the app opens, so the home starts with the
        // packets' entry available.
        WelfareHandlers.parentSignsLuckyMoney("valid");
        WelfareHandlers.parentSendsRedPacket("8.88");
        LuckyMoneyHomeActivity home = openHome();
        View entry = home.findViewById(IdResources.ll_list);
        WelfareRun.waitFor("the red packets' entry", () -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        LuckyMonkeyListActivity list = WelfareRun.next(LuckyMonkeyListActivity.class);
        RecyclerView rv = list.findViewById(IdResources.lm_list_rv);
        // Position 1 holds the packet that is tapped, so at least two items are awaited.
        WelfareRun.waitFor("the red packet", () -> rv.getAdapter().getItemCount() >= 2);
        // A RecyclerView creates no row views until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition would return null; 400 by 2000 leaves room for the
        // first rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 400, 2000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        LuckyMonkeyDialogActivity packet = WelfareRun.next(LuckyMonkeyDialogActivity.class);
        packet.findViewById(IdResources.lm_btn_show_take).performClick();
        WelfareRun.waitFor("the amount", () -> "8.88".equals(((TextView) packet.findViewById(IdResources.lm_tv_show_amount)).getText().toString()));
        assertEquals("8.88", ((JSONObject) Gateway.state().get("lucky")).getString("balance"));
    }
}
