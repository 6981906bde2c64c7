package com.alipay.watch.manor.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.f.rpc.TryOutDialogHelper;
import com.alipay.watch.forest.ui.ForestRun;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.manor.widget.EggProgressBar;

import org.json.alipay.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import standin.gateway.ForestHandlers;
import standin.gateway.Gateway;

/** The farm (30000031): claiming feed, feeding, the meal laying its egg share, driving a visitor away; its try-out. */
@RunWith(RobolectricTestRunner.class)
public class FarmTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    private ForestHandlers.Farm farm;

    @Before
    public void setUp() {
        farm = ForestHandlers.forest(Gateway.state()).farm;
        farm.now = at(12);
    }

    @After
    public void tearDown() {
        ForestRun.closeAll();
        TryOutDialogHelper.getInstance().unregister();
    }

    static long at(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c.getTimeInMillis();
    }

    private ManorHomeActivity open() {
        ManorHomeActivity home = (ManorHomeActivity) ForestRun.launch("30000031", new JSONObject());
        ForestRun.waitUntil(() -> home.farmShowResult != null);
        return home;
    }

    /** Job 7: the laid egg is harvested, the task feed claimed, the chicken fed (the meal lays half an egg), a visitor driven away. */
    @Test
    public void claimFeedEatAndDriveAway() {
        BindSteps.bind();
        ForestHandlers.chickenVisits(Gateway.state(), ForestRun.befriend("小明"), "STEALING");
        farm.score = 1.0;
        ManorHomeActivity home = open();
        ForestRun.waitUntil(() -> farm.eggs == 1.0);
        home.feedTaskLayout.performClick();
        ForestRun.waitUntil(() -> farm.foodStock == 990);
        home.feedProgressView.performClick();
        ForestRun.waitUntil(() -> farm.foodStock == 810 && "EATING".equals(home.farmShowResult.ownerAnimalActionStatus));
        farm.now += ForestHandlers.EAT_SECONDS * 1000L + 1000L;
        ForestRun.waitUntil(() -> home.farmShowResult.benevolenceScore != null && home.farmShowResult.benevolenceScore == 0.5);
        home.rightOtherChickenLayout.findViewById(ViewIds.custom_chicken_rl).performClick();
        ForestRun.waitUntil(() -> farm.visitors.isEmpty());
    }

    /** Rule: a finished task's feed of 1800 g or more is still claimed, up to the stock limit. */
    @Test
    public void largeTaskFeedIsClaimedUpToTheLimit() {
        BindSteps.bind();
        for (com.alibaba.fastjson.JSONObject t : farm.tasks) {
            if ("FINISHED".equals(t.getString("taskStatus"))) {
                t.put("awardCount", "1800");
            }
        }
        ManorHomeActivity home = open();
        home.feedTaskLayout.performClick();
        ForestRun.waitUntil(() -> farm.foodStock == 1800);
    }

    /** Rule: the chicken sleeps at night, so feeding then is refused and the feed stays. */
    @Test
    public void feedingWindowIsDaytime() {
        BindSteps.bind();
        farm.now = at(22);
        ManorHomeActivity home = open();
        home.feedProgressView.performClick();
        ForestRun.waitUntil(() -> !home.getPresenter().isBusy());
        assertEquals(900, farm.foodStock);
        farm.now = at(8);
        home.feedProgressView.performClick();
        ForestRun.waitUntil(() -> farm.foodStock == 720);
    }

    /** Rule: egg progress is the fraction of the next egg, shown in whole percent and capped at 100. */
    @Test
    public void eggProgressShowsWholePercent() {
        EggProgressBar bar = new EggProgressBar(RuntimeEnvironment.getApplication(), null);
        TextView text = bar.findViewById(ViewIds.tv_egg_progress);
        bar.setProgress(0.999);
        assertEquals("99%", text.getText().toString());
        bar.setProgress(1.5);
        assertEquals("100%", text.getText().toString());
        bar.setProgress(null);
        assertEquals("0%", text.getText().toString());
    }

    /** Try-out: with no gateway at all, the farm answers from MockAntFarmRpcProvider and feeding works. */
    @Test
    public void tryOutFeedsWithoutGateway() {
        Gateway.stop();
        TryOutDialogHelper.getInstance().registerLifecycle();
        ManorHomeActivity home = (ManorHomeActivity) ForestRun.launch("30000031", new JSONObject());
        ForestRun.waitUntil(() -> home.farmShowResult != null && home.farmShowResult.foodStock == 1800);
        home.feedProgressView.performClick();
        ForestRun.waitUntil(() -> home.farmShowResult.foodStock == 1620);
    }
}
