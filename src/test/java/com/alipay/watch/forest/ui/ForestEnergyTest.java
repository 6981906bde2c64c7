package com.alipay.watch.forest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.alipay.watch.f.rpc.TryOutDialogHelper;

import org.json.alipay.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.gateway.ForestHandlers;
import standin.gateway.Gateway;

/** Forest home (30000005), a friend's forest and the forest try-out, through the program's own screens. */
@RunWith(RobolectricTestRunner.class)
public class ForestEnergyTest {
    private ForestHandlers.Forest forest;

    @Before
    public void setUp() {
        Gateway.start();
        Gateway.state().put("forest", null);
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

    /** Job 1: the home shows the ripe bubbles and the waiting one; a tap on the tree collects the ripe ones. */
    @Test
    public void homeCollectsRipeBubbles() {
        ForestHomeActivity home = (ForestHomeActivity) ForestRun.launch("30000005", new JSONObject());
        ForestRun.waitUntil(() -> bubbles(home).size() == 4);
        assertEquals(3, home.getCollectableBubbles().size());
        ForestRun.pause(600); // taps within 0.5 s of the last one are ignored
        home.treeLayout.performClick();
        ForestRun.waitUntil(() -> "+25".contentEquals(home.collectedEnergyView.getText()));
        assertEquals(145, forest.users.get(ForestHandlers.ME).currentEnergy);
        long collected = forest.users.get(ForestHandlers.ME).bubbles.stream().filter(b -> b.collectorUserId != null).count();
        assertEquals(3, collected);
    }

    /** Job 2: "find energy" opens the friend whose bubble is ripe and collects it. */
    @Test
    public void friendForestCollectsFromFriend() throws Exception {
        JSONObject params = new JSONObject();
        params.put("micro_intent_action", "friend");
        ForestFriendActivity friend = (ForestFriendActivity) ForestRun.launch("30000005", params);
        ForestRun.waitUntil(() -> friend.userInfo != null && !bubbles(friend).isEmpty());
        assertEquals("2088000000000002", friend.userInfo.userId);
        ForestRun.pause(600); // taps within 0.5 s of the last one are ignored
        friend.treeLayout.performClick();
        ForestRun.waitUntil(() -> forest.users.get(ForestHandlers.ME).robbedEnergy == 16);
        assertEquals(136, forest.users.get(ForestHandlers.ME).currentEnergy);
    }

    /** Job 6: in try-out mode (the try-out callbacks close the screen into SHOW_TRY, no gateway) the canned answers show six bubbles and collecting them works. */
    @Test
    public void tryOutCollectsWithoutGateway() {
        Gateway.stop();
        TryOutDialogHelper.getInstance().registerLifecycle();
        ForestHomeActivity home = (ForestHomeActivity) ForestRun.launch("30000005", new JSONObject());
        ForestRun.waitUntil(() -> bubbles(home).size() == 6);
        ForestRun.pause(600); // taps within 0.5 s of the last one are ignored
        home.treeLayout.performClick();
        ForestRun.waitUntil(() -> "+30".contentEquals(home.collectedEnergyView.getText()));
        assertTrue(home.getCollectableBubbles().isEmpty() || home.getCollectableBubbles().size() < 6);
    }

    /** Rule: a bubble that has not ripened is not collected; once ripe it is, and only once. */
    @Test
    public void onlyRipeBubblesAreCollected() {
        long waiting = ForestHandlers.produce(Gateway.state(), ForestHandlers.ME, 9, 3_600_000L, "xingzou");
        long ripe = ForestHandlers.produce(Gateway.state(), ForestHandlers.ME, 4, 0L, "xingzou");
        java.util.Set<String> ids = new java.util.HashSet<>(java.util.Arrays.asList(String.valueOf(waiting), String.valueOf(ripe)));
        com.alipay.watch.forest.rpc.CollectBubblesModel first = com.alipay.watch.forest.rpc.ForestRpc.collectEnergy(ids, null).data;
        assertEquals(4, first.totalCollectEnergy);
        com.alipay.watch.forest.rpc.CollectBubblesModel again = com.alipay.watch.forest.rpc.ForestRpc.collectEnergy(ids, null).data;
        assertEquals(0, again.totalCollectEnergy);
        assertEquals(124, forest.users.get(ForestHandlers.ME).currentEnergy);
    }
}
