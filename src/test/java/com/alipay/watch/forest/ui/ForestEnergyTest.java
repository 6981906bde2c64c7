package com.alipay.watch.forest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;


import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.f.rpc.TryOutDialogHelper;
import com.alipay.watch.forest.resid.ViewIds;

import org.json.alipay.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.gateway.ForestHandlers;
import standin.gateway.Gateway;

/** Forest home (30000005), a friend's forest and the forest try-out, through the program's own screens. */
@RunWith(RobolectricTestRunner.class)
public class ForestEnergyTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    private ForestHandlers.Forest forest;
    private String tid;

    /** The binding job: the forest's world starts from the child it binds. */
    private void bind() {
        tid = BindSteps.bind().tid;
        forest = ForestHandlers.forest(Gateway.state());
    }

    @After
    public void tearDown() {
        ForestRun.closeAll();
        TryOutDialogHelper.getInstance().unregister();
    }

    static List<ForestTreePage.EnergyBubbleView> bubbles(ForestTreePage page) {
        List<ForestTreePage.EnergyBubbleView> list = new ArrayList<>();
        for (int i = 0; i < page.treeLayout.getChildCount(); i++) {
            View v = page.treeLayout.getChildAt(i);
            if (v instanceof ForestTreePage.EnergyBubbleView && !(v instanceof ForestTreePage.LocalEnergyBubbleView)
                    && ((ForestTreePage.EnergyBubbleView) v).bubble != null) {
                list.add((ForestTreePage.EnergyBubbleView) v);
            }
        }
        return list;
    }

    /** Job 1: the bound child's walking and paying grow bubbles; the home shows them and a tap on the tree collects the ripe ones. */
    @Test
    public void homeCollectsRipeBubbles() {
        bind();
        ForestHandlers.produce(Gateway.state(), tid, 5, -60_000L, "xingzou");
        ForestHandlers.produce(Gateway.state(), tid, 12, -60_000L, "xianxiazhifu");
        ForestHandlers.produce(Gateway.state(), tid, 7, 3_600_000L, "xingzou");
        ForestHomeActivity home = (ForestHomeActivity) ForestRun.launch("30000005", new JSONObject());
        ForestRun.waitUntil(() -> bubbles(home).size() == 3);
        assertEquals(2, home.getCollectableBubbles().size());
        ForestRun.collect(home);
        ForestRun.waitUntil(() -> "+17".contentEquals(home.collectedEnergyView.getText()));
        assertEquals(17, forest.me().currentEnergy);
    }

    /** Crash: a tap on a bubble that is not ripe shows its pop-up (source, time left, energy). */
    @Test
    public void unripeBubbleShowsItsPopup() {
        bind();
        ForestHandlers.produce(Gateway.state(), tid, 7, 3_600_000L, "xingzou");
        ForestHomeActivity home = (ForestHomeActivity) ForestRun.launch("30000005", new JSONObject());
        ForestRun.waitUntil(() -> bubbles(home).size() == 1);
        bubbles(home).get(0).energyText.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("行走获得", ((TextView) popup.findViewById(ViewIds.tv_source)).getText().toString());
        assertEquals("7g", ((TextView) popup.findViewById(ViewIds.tv_pop_up_energy)).getText().toString());
        assertTrue(((TextView) popup.findViewById(ViewIds.tv_remain_time)).getText().toString().endsWith("后可收取"));
    }

    /** Job 2: with a friend made in the friends app, "find energy" opens the friend whose bubble is ripe and collects it. */
    @Test
    public void friendForestCollectsFromFriend() throws Exception {
        bind();
        String friend = ForestRun.befriend("小明");
        ForestHandlers.produce(Gateway.state(), friend, 16, -60_000L, "xingzou");
        JSONObject params = new JSONObject();
        params.put("micro_intent_action", "friend");
        ForestFriendActivity page = (ForestFriendActivity) ForestRun.launch("30000005", params);
        ForestRun.collect(page);
        assertEquals(friend, page.userInfo.userId);
        ForestRun.waitUntil(() -> forest.me().robbedEnergy == 16);
        assertEquals(16, forest.me().currentEnergy);
    }

    /** Job 6: in try-out mode (the try-out callbacks close the screen into SHOW_TRY, no gateway) the canned answers show six bubbles and collecting them works. */
    @Test
    public void tryOutCollectsWithoutGateway() {
        Gateway.stop();
        TryOutDialogHelper.getInstance().registerLifecycle();
        ForestHomeActivity home = (ForestHomeActivity) ForestRun.launch("30000005", new JSONObject());
        ForestRun.waitUntil(() -> bubbles(home).size() == 6);
        ForestRun.collect(home);
        ForestRun.waitUntil(() -> "+30".contentEquals(home.collectedEnergyView.getText()));
        assertTrue(home.getCollectableBubbles().isEmpty() || home.getCollectableBubbles().size() < 6);
    }

    /** Rule: a bubble that has not ripened is not collected; once ripe it is, and only once. */
    @Test
    public void onlyRipeBubblesAreCollected() {
        bind();
        long waiting = ForestHandlers.produce(Gateway.state(), tid, 9, 3_600_000L, "xingzou");
        long ripe = ForestHandlers.produce(Gateway.state(), tid, 4, 0L, "xingzou");
        java.util.Set<String> ids = new java.util.HashSet<>(java.util.Arrays.asList(String.valueOf(waiting), String.valueOf(ripe)));
        com.alipay.watch.forest.rpc.CollectBubblesModel first = com.alipay.watch.forest.rpc.ForestRpc.collectEnergy(ids, null).data;
        assertEquals(4, first.totalCollectEnergy);
        com.alipay.watch.forest.rpc.CollectBubblesModel again = com.alipay.watch.forest.rpc.ForestRpc.collectEnergy(ids, null).data;
        assertEquals(0, again.totalCollectEnergy);
        assertEquals(4, forest.me().currentEnergy);
    }
}
