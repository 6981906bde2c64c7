package com.alipay.watch.forest.ui.rank;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alipay.watch.forest.ui.ForestRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;

/** Job 4: the rankings screen loads its first tab (energy, today) with everyone ranked. */
@RunWith(RobolectricTestRunner.class)
public class ForestRankTest {
    @After
    public void tearDown() {
        ForestRun.closeAll();
    }

    @Test
    public void rankingsShowFriends() {
        Gateway.start();
        Gateway.state().put("forest", null);
        Intent intent = new Intent().putExtra("rankType", "energyRank").putExtra("periodType", "day");
        ForestRankActivity rank = ForestRun.start(ForestRankActivity.class, intent);
        ForestRankFragment first = rank.tabs.get(0);
        ForestRun.waitUntil(() -> first.adapter != null && first.adapter.getItemCount() >= 3);
        assertEquals("energyRank", first.getRankType());
    }
}
