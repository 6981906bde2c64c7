package com.alipay.watch.forest.ui.rank;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.ui.ForestRun;

import org.json.alipay.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: with friends made in the friends app, the home's rankings open the rankings page with everyone ranked. */
@RunWith(RobolectricTestRunner.class)
public class ForestRankTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    @After
    public void tearDown() {
        ForestRun.closeAll();
    }

    @Test
    public void rankingsShowFriends() {
        BindSteps.bind();
        // Three friends plus the watch's own entry give the four rows the first tab later waits
        // for.
        for (String name : new String[] {"小明", "小红", "小刚"}) {
            ForestRun.befriend(name);
        }
        View more = ForestRun.launch("30000005", new JSONObject()).findViewById(ViewIds.tv_more);
        ForestRun.waitUntil(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        ForestRankActivity rank = Steps.open(Steps.waitForStart("ForestRankActivity", 10));
        ForestRankFragment first = rank.tabs.get(0);
        // The tab's adapter is set after its data arrives, so null is checked before items are
        // counted.
        ForestRun.waitUntil(() -> first.adapter != null && first.adapter.getItemCount() >= 4);
        assertEquals("energyRank", first.getRankType());
    }
}
