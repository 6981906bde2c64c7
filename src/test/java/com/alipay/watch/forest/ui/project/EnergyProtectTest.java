package com.alipay.watch.forest.ui.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.ui.ForestRun;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.gateway.ForestHandlers;
import standin.gateway.Gateway;

/** Energy protect: a project detail protected with energy, and the daily limit. */
@RunWith(RobolectricTestRunner.class)
public class EnergyProtectTest {
    @After
    public void tearDown() {
        ForestRun.closeAll();
    }

    private ForestHandlers.Forest forest;

    @Before
    public void setUp() {
        Gateway.start();
        Gateway.state().put("forest", null);
        forest = ForestHandlers.forest(Gateway.state());
    }

    private ForestProjectDetailActivity openReserve() {
        Intent intent = new Intent().putExtra("projectItemId", "P003");
        ForestProjectDetailActivity detail = ForestRun.start(ForestProjectDetailActivity.class, intent);
        View protect = detail.findViewById(ViewIds.tv_protect_button);
        ForestRun.waitUntil(() -> protect.getVisibility() == View.VISIBLE && protect.hasOnClickListeners());
        ForestRun.pause(1600); // the pin button ignores taps within 1.5 s of the last one
        protect.performClick();
        ForestRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_right) != null);
        return detail;
    }

    /** Job 5: confirming the protect spends the project's energy and issues a certificate. */
    @Test
    public void protectSpendsEnergyAndIssuesCertificate() {
        openReserve();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(ViewIds.tv_right).performClick();
        ForestRun.waitUntil(() -> SharedPrefsUtils.getInt("data_cache_file", "forest_protect_count", 0) == 1);
        assertEquals(1, forest.certs.size());
        assertEquals(70, forest.users.get(ForestHandlers.ME).currentEnergy);
    }

    /** Rule: after five protects in a day the limit dialog shows instead of the confirmation. */
    @Test
    public void dailyLimitStopsTheSixthProtect() {
        SharedPrefsUtils.putInt3("data_cache_file", "forest_protect_count", 5);
        SharedPrefsUtils.putLong2("data_cache_file", "forest_protect_time", System.currentTimeMillis());
        openReserve();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNull(shown.findViewById(ViewIds.tv_protect_confirm_message));
        assertEquals(0, forest.certs.size());
    }
}
