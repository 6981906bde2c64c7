package com.alipay.watch.forest.ui.rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.EnergyRainTokenModel;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.forest.ui.ForestRun;

import org.json.alipay.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.gateway.ForestHandlers;
import standin.gateway.Gateway;

/** Energy rain: a whole rain from the forest's park, and the settlement rules. */
@RunWith(RobolectricTestRunner.class)
public class EnergyRainTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    @After
    public void tearDown() {
        ForestRun.closeAll();
    }

    /** Job 3: the park's rain entry opens the rain home, which shows its game (no spinner left over it); a rain is played and settled. */
    @Test
    public void rainIsPlayedAndSettled() {
        String tid = BindSteps.bind().tid;
        ForestHandlers.User me = ForestHandlers.user(ForestHandlers.forest(Gateway.state()), tid);
        View park = ForestRun.launch("30000005", new JSONObject()).findViewById(ViewIds.iv_forest_park);
        ForestRun.waitUntil(() -> park.isShown() && park.hasOnClickListeners());
        park.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.rl_rain_entry).performClick();
        View start = Steps.open(Steps.waitForStart("ForestRainHomeActivity", 10)).findViewById(ViewIds.tv_energy_rain_start);
        Dialog spinner = ShadowDialog.getLatestDialog();
        ForestRun.waitUntil(() -> start.isShown() && !spinner.isShowing());
        ForestRun.pause(600); // taps within 0.5 s of the last one are ignored
        start.performClick();
        ForestRun.waitUntil(() -> me.rainToday > 0);
        assertTrue(me.rainToday >= 110 && me.rainToday <= 120);
        assertEquals(0, me.rainChances);
    }

    /** Rule: a token settles once, never above the rain's energy, and a rain needs a chance (a friend grants one). */
    @Test
    public void settlementIsOncePerTokenAndCapped() {
        String tid = BindSteps.bind().tid;
        String friend = ForestRun.befriend("小明");
        EnergyRainTokenModel first = ForestRpc.startEnergyRain().data;
        assertFalse(ForestRpc.settleEnergyRain(first.token, 121).proxyRes.success);
        assertTrue(ForestRpc.startEnergyRain().data == null);
        ForestHandlers.friendGrantsRain(Gateway.state(), tid, friend);
        EnergyRainTokenModel second = ForestRpc.startEnergyRain().data;
        assertTrue(ForestRpc.settleEnergyRain(second.token, 100).proxyRes.success);
        assertFalse(ForestRpc.settleEnergyRain(second.token, 100).proxyRes.success);
        assertEquals(100, ForestHandlers.user(ForestHandlers.forest(Gateway.state()), tid).currentEnergy);
    }
}
