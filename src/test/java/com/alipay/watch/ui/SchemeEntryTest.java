package com.alipay.watch.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.gateway.GameHandlers;

/**
 * A scheme URL as the launcher intent's data, behind the signature check the launcher's own start
 * (startCheckedFlow): an unbound watch opens the binding page; once bound, the URL opens its app (bills).
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeEntryTest {
    private static final String URL = "alipays://platformapi/startapp?appId=30000009&chInfo=watchface";

    @Rule
    public TestRule gateway = BindSteps.gateway();

    /** The launcher started with the URL; the wearer agrees to the privacy page; behind the dialog, its own start. */
    private static void launch() {
        MainActivity launcher = Steps.start(Robolectric.buildActivity(MainActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse(URL)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class)));
        Steps.settle(1);
        if (Steps.top() instanceof PrivacyActivity) {
            Steps.tap(Steps.top().findViewById(com.eg.android.AlipayGphone.x.R.id.btn_next));
        }
        assertTrue(Steps.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
        launcher.startCheckedFlow();
    }

    @Test
    public void startappUrlOpensBindingUnboundAndItsAppBound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE);
        launch();
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof GameWatchBindingActivity, 10));

        BindSteps.bind();
        JSONObject bills = GameHandlers.app("30000009", "账单");
        bills.put("appPreCheck", false);
        GameHandlers.setBoothApps("bound_all_apps", Collections.singletonList(bills));
        launch();
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof BillListActivity, 20));
    }
}
