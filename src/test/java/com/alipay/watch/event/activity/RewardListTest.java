/*
 * Opens the rewards app on a bound watch with the prize_list intent action. It waits until the
 * list holds three items with at least two laid out. It then checks that the item at position 1
 * loads its picture and that tapping its claim button makes the test gateway record one member
 * certificate.
 */
package com.alipay.watch.event.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.Steps;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.res2.Id;

import org.json.alipay.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;

/** Rewards (30000034) on a bound watch: the prize list shows the open activities with their pictures; claiming one earns its points. */
@RunWith(RobolectricTestRunner.class)
public class RewardListTest {
    @After
    public void close() {
        Steps.closeAll();
    }

    @Test
    public void claimingARewardEarnsPoints() throws Exception {
        MemberRun.boundWatch();
        JSONObject params = new JSONObject();
        params.put("micro_intent_action", "prize_list");
        RewardListActivity page = MemberRun.launch("30000034", RewardListActivity.class, params);
        RecyclerView list = page.findViewById(Id.rv_list);
        // Both the item count and the laid-out children are awaited, because
        // findViewHolderForAdapterPosition returns null for a position that has no attached view.
        assertTrue(Steps.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2, 10));
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertNotNull(first);
        ImageView picture = first.itemView.findViewById(Id.iv_reward);
        assertTrue(Steps.waitFor(() -> picture.getDrawable() != null, 10));
        first.itemView.findViewById(Id.btn_get).performClick();
        // One entry in member.certs shows the claim reached the gateway.
        assertTrue(Steps.waitFor(() -> Gateway.state().list("member.certs").size() == 1, 10));
    }
}
