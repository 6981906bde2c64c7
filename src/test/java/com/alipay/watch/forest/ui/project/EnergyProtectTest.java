package com.alipay.watch.forest.ui.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertDetailInfo;
import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.forest.rpc.model.ProjectItemDTO;
import com.alipay.watch.forest.ui.ForestHomeActivity;
import com.alipay.watch.forest.ui.ForestRun;
import com.alipay.watch.forest.ui.project.adapter.CertDetailAdapter;
import com.alipay.watch.forest.ui.project.adapter.ProjectListAdapter;

import org.json.alipay.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.gateway.ForestHandlers;
import standin.gateway.Gateway;
import standin.gateway.Handler;

/** Energy protect: a project protected with the energy collected, and the daily limit. */
@RunWith(RobolectricTestRunner.class)
public class EnergyProtectTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    @After
    public void tearDown() {
        ForestRun.closeAll();
    }

    /** Taps the detail's protect button (after its 1.5 s tap throttle) once the detail has loaded. */
    private static void protect(ForestProjectDetailActivity detail) {
        View protect = detail.findViewById(ViewIds.tv_protect_button);
        ForestRun.waitUntil(() -> protect.getVisibility() == View.VISIBLE && protect.hasOnClickListeners());
        ForestRun.pause(1600);
        protect.performClick();
        ForestRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_right) != null);
    }

    /**
     * Job 5: the walked energy collected on the home, its protect entry opens the projects (past their
     * first-run guide); a reserve protected with it spends its energy and issues a certificate.
     */
    @Test
    public void protectSpendsEnergyAndIssuesCertificate() {
        String tid = BindSteps.bind().tid;
        ForestHandlers.produce(Gateway.state(), tid, 60, -60_000L, "xingzou");
        ForestHomeActivity home = (ForestHomeActivity) ForestRun.launch("30000005", new JSONObject());
        ForestRun.collect(home);
        ForestHandlers.User me = ForestHandlers.user(ForestHandlers.forest(Gateway.state()), tid);
        ForestRun.waitUntil(() -> me.currentEnergy == 60);
        home.findViewById(ViewIds.iv_energy_protect).performClick();
        ForestProjectListNewActivity list = Steps.open(Steps.waitForStart("ForestProjectListNewActivity", 10));
        for (int step = 0; step < 2; step++) { // the guide's two steps
            View next = list.findViewById(ViewIds.tv_next_step);
            ForestRun.waitUntil(next::isShown);
            next.performClick();
        }
        ForestRun.waitUntil(() -> list.tabs.get(0).getRecyclerView() != null
                && list.tabs.get(0).getRecyclerView().findViewHolderForAdapterPosition(2) != null);
        list.tabs.get(0).getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick(); // P003, the first reserve
        ForestProjectDetailActivity detail = Steps.open(Steps.waitForStart("ForestProjectDetailActivity", 10));
        protect(detail);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_right).performClick();
        ForestHandlers.Forest forest = ForestHandlers.forest(Gateway.state());
        ForestRun.waitUntil(() -> forest.certs.size() == 1);
        assertEquals("P003", forest.certs.get(0).getString("projectId"));
        assertEquals(10, me.currentEnergy);
    }

    /** Rule: after five protects in a day the limit dialog shows instead of the confirmation. */
    @Test
    public void dailyLimitStopsTheSixthProtect() {
        String tid = BindSteps.bind().tid;
        long bubble = ForestHandlers.produce(Gateway.state(), tid, 60, -60_000L, "xingzou");
        ForestRpc.collectEnergy(Collections.singleton(String.valueOf(bubble)), null);
        SharedPrefsUtils.putInt("data_cache_file", "forest_protect_count", 5);
        SharedPrefsUtils.putLong("data_cache_file", "forest_protect_time", System.currentTimeMillis());
        protect(ForestRun.start(ForestProjectDetailActivity.class, new Intent().putExtra("projectItemId", "P003")));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNull(shown.findViewById(ViewIds.tv_protect_confirm_message));
        assertEquals(0, ForestHandlers.forest(Gateway.state()).certs.size());
    }

    /** Rule: a day's stored count above the limit (a limit lowered since) shows the limit dialog too. */
    @Test
    public void countAboveTheLimitShowsTheLimitDialog() {
        String tid = BindSteps.bind().tid;
        long bubble = ForestHandlers.produce(Gateway.state(), tid, 60, -60_000L, "xingzou");
        ForestRpc.collectEnergy(Collections.singleton(String.valueOf(bubble)), null);
        SharedPrefsUtils.putInt("data_cache_file", "forest_protect_count", 6);
        SharedPrefsUtils.putLong("data_cache_file", "forest_protect_time", System.currentTimeMillis());
        protect(ForestRun.start(ForestProjectDetailActivity.class, new Intent().putExtra("projectItemId", "P003")));
        assertNull(ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_protect_confirm_message));
    }

    /** Rule: the tree tab shown again while its certificates still load asks for them only once. */
    @Test
    public void certificatesLoadingAreNotAskedAgain() throws Exception {
        BindSteps.bind();
        String op = "alipay.mobile.payinnovation.antforest.protectAchievementList";
        Handler served = Gateway.handler(op);
        AtomicInteger asked = new AtomicInteger();
        CountDownLatch answer = new CountDownLatch(1);
        Gateway.on(op, (type, args, state) -> {
            asked.incrementAndGet();
            answer.await(10, TimeUnit.SECONDS);
            return served.handle(type, args, state);
        });
        ForestCertListActivity list = ForestRun.start(ForestCertListActivity.class, new Intent());
        ForestRun.waitUntil(() -> asked.get() == 1);
        list.footerHolder.selectTabAt(0, true); // as a swipe back to the tree tab does
        ForestRun.pause(500);
        answer.countDown();
        ForestRun.pause(1000);
        assertEquals(1, asked.get());
    }

    private static ProjectItemDTO project(String id) {
        ProjectItemDTO p = new ProjectItemDTO();
        p.projectId = id;
        return p;
    }

    /** Crash: a further page of projects appended to a shown list is reported as rows inserted after it. */
    @Test
    public void appendedProjectsAreInserted() {
        ProjectListAdapter adapter = new ProjectListAdapter(null);
        adapter.setProjects(Arrays.asList(project("P001"), project("P002")), 0);
        List<String> reports = Steps.insertions(adapter);
        adapter.appendProjects(Arrays.asList(project("P003"), project("P004")), true);
        assertEquals(Collections.singletonList("inserted 2 2"), reports);
    }

    /** Crash: a further page of certificates appended to a shown list is reported as rows inserted before the footer. */
    @Test
    public void appendedCertificatesAreInserted() {
        CertDetailAdapter adapter = new CertDetailAdapter(null, null);
        adapter.setData(Arrays.asList(new AntForestProjectCertDetailInfo(), new AntForestProjectCertDetailInfo(),
                new AntForestProjectCertDetailInfo()), "", "RESERVE");
        List<String> reports = Steps.insertions(adapter);
        adapter.appendItems(Arrays.asList(new AntForestProjectCertDetailInfo(), new AntForestProjectCertDetailInfo()));
        assertEquals(Collections.singletonList("inserted 3 2"), reports);
    }
}
