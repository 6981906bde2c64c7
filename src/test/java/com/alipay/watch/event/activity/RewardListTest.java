package com.alipay.watch.event.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.Steps;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.res2.Id;

import org.json.alipay.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;

/** Rewards (30000034): the prize list shows the open activities; claiming one earns its points and jumps to the points app. */
@RunWith(RobolectricTestRunner.class)
public class RewardListTest {
    @Test
    public void claimingARewardEarnsPoints() throws Exception {
        MemberRun.gateway();
        JSONObject params = new JSONObject();
        params.put("micro_intent_action", "prize_list");
        RewardListActivity page = MemberRun.launch("30000034", RewardListActivity.class, params);
        RecyclerView list = page.findViewById(Id.rv_list);
        assertTrue(Steps.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2, 10));
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertNotNull(first);
        first.itemView.findViewById(Id.btn_get).performClick();
        assertTrue(Steps.waitFor(() -> Gateway.state().list("member.certs").size() == 1, 10));
    }
}
