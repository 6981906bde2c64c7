package com.alipay.watch.greenaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenTickRes;
import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.pubwelfare.action.PubWelfareRankingActivity;
import com.alipay.watch.forest.ui.ForestRun;
import com.eg.android.AlipayGphone.x.R;

import org.json.alipay.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.gateway.ForestHandlers;
import standin.gateway.Gateway;

/** Green action (30000011): the medals shown and one opened and earned; an action is ticked once a day. */
@RunWith(RobolectricTestRunner.class)
public class GreenActionTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    @After
    public void tearDown() {
        ForestRun.closeAll();
    }

    /** The bound watch opens the green action (30000011) past the first run's guide and agreement. */
    private static View pastTheGuide() {
        BindSteps.bind();
        View page = ForestRun.launch("30000011", new JSONObject()).getWindow().getDecorView();
        for (int tap = 0; tap < 3; tap++) { // guide steps 2 to 4
            ForestRun.waitUntil(() -> page.findViewById(R.id.btn_guide_next) != null && page.findViewById(R.id.btn_guide_next).isShown());
            page.findViewById(R.id.btn_guide_next).performClick();
        }
        ForestRun.waitUntil(() -> page.findViewById(R.id.btn_done) != null);
        page.findViewById(R.id.btn_done).performClick();
        return page;
    }

    /** Job 8: past the first run's guide and agreement the medals of each action type show; one opened, its action ticked earns its first medal. */
    @Test
    public void medalsShowAndOneIsOpenedAndEarned() {
        View page = pastTheGuide();
        ForestRun.waitUntil(() -> page.findViewById(R.id.pub_welfare_rv) != null
                && ((ViewGroup) page.findViewById(R.id.pub_welfare_rv)).getChildCount() == 6);
        ((ViewGroup) page.findViewById(R.id.pub_welfare_rv)).getChildAt(1).performClick();
        View medal = Steps.open(Steps.waitForStart("PubWelfareActionItemActivity", 10)).getWindow().getDecorView();
        assertEquals("光盘行动", ((TextView) medal.findViewById(R.id.tv_action_type)).getText().toString());
        ((ViewGroup) medal.findViewById(R.id.action_uncheck)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
        ForestRun.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(com.huawei.alipay.R.id.tv_name) != null);
        Dialog earned = ShadowDialog.getLatestDialog();
        assertEquals("光盘行动新星", ((TextView) earned.findViewById(com.huawei.alipay.R.id.tv_name)).getText().toString());
    }

    /** Rule: closing the action (confirmed in its dialog) takes the loading dialog down once the request ends. */
    @Test
    public void closingTheActionDismissesTheLoading() {
        View page = pastTheGuide();
        ForestRun.waitUntil(() -> page.findViewById(R.id.tv_close) != null);
        page.findViewById(R.id.tv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        ForestRun.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Crash: the ranking page (watches that rank) binds its rows: their views, the border colours named by rank. */
    @Test
    public void rankingRowsBind() {
        Intent intent = new Intent().putExtra("data", "{\"data\":[{\"rank\":1,\"data\":3,\"name\":\"小明\"},"
                + "{\"rank\":5,\"data\":1,\"name\":\"小红\"}]}");
        RecyclerView rows = ForestRun.start(PubWelfareRankingActivity.class, intent).findViewById(R.id.promote_ranking);
        ForestRun.waitUntil(() -> rows.getChildCount() == 4);
        assertEquals("小红", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_nickname)).getText().toString());
    }

    /** Crash: a ranking answer without rows shows the page with its header and footer only. */
    @Test
    public void rankingWithoutRowsOpens() {
        Intent intent = new Intent().putExtra("data", "{\"success\":true}");
        RecyclerView rows = ForestRun.start(PubWelfareRankingActivity.class, intent).findViewById(R.id.promote_ranking);
        ForestRun.waitUntil(() -> rows.getChildCount() == 2);
    }

    /** Rule: an action is ticked once a day (GreenActionManager). */
    @Test
    public void actionIsTickedOncePerDay() {
        BindSteps.bind();
        List<GreenTickRes> answers = new ArrayList<>();
        GreenActionManager.getInstance().tickAction(ForestRun.into(answers), "A1", "diet");
        ForestRun.waitUntil(() -> answers.size() == 1);
        GreenActionManager.getInstance().tickAction(ForestRun.into(answers), "A1", "diet");
        ForestRun.waitUntil(() -> answers.size() == 2);
        assertTrue(answers.get(0).success);
        assertFalse(answers.get(1).success);
        assertEquals(1, ForestHandlers.forest(Gateway.state()).greenTotal);
    }
}
