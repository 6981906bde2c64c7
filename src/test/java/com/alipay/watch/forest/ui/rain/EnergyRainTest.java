package com.alipay.watch.forest.ui.rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.EnergyRainTokenModel;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.forest.ui.ForestRun;

import org.json.alipay.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.ForestHandlers;
import standin.gateway.Gateway;

/** Energy rain: a whole rain from its home screen, and the settlement rules. */
@RunWith(RobolectricTestRunner.class)
public class EnergyRainTest {
    @After
    public void tearDown() {
        ForestRun.closeAll();
    }

    private ForestHandlers.User me;

    @Before
    public void setUp() {
        Gateway.start();
        Gateway.state().put("forest", null);
        me = ForestHandlers.forest(Gateway.state()).users.get(ForestHandlers.ME);
    }

    /** Job 3: start, the falling bubbles, and the settlement of what was caught. */
    @Test
    public void rainIsPlayedAndSettled() throws Exception {
        JSONObject params = new JSONObject();
        params.put("micro_intent_action", "grantEnergyRainChance");
        Activity home = ForestRun.launch("30000005", params);
        View start = home.findViewById(ViewIds.tv_energy_rain_start);
        ForestRun.waitUntil(() -> start.getVisibility() == View.VISIBLE);
        ForestRun.pause(600); // taps within 0.5 s of the last one are ignored
        start.performClick();
        ForestRun.waitUntil(() -> me.rainToday > 0);
        assertTrue(me.rainToday >= 110 && me.rainToday <= 120);
        assertEquals(0, me.rainChances);
    }

    /** Rule: a token settles once, never above the rain's energy, and a rain needs a chance. */
    @Test
    public void settlementIsOncePerTokenAndCapped() {
        EnergyRainTokenModel first = ForestRpc.startEnergyRain().data;
        assertFalse(ForestRpc.settleEnergyRain(first.token, 121).proxyRes.success);
        assertTrue(ForestRpc.startEnergyRain().data == null);
        ForestHandlers.friendGrantsRain(Gateway.state(), "2088000000000002");
        EnergyRainTokenModel second = ForestRpc.startEnergyRain().data;
        assertTrue(ForestRpc.settleEnergyRain(second.token, 100).proxyRes.success);
        assertFalse(ForestRpc.settleEnergyRain(second.token, 100).proxyRes.success);
        assertEquals(220, me.currentEnergy);
    }
}
