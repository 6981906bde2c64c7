package com.alipay.watch.appcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.common.ui.precheck.ApplyPage;
import com.alipay.watch.common.ui.precheck.OfflinePage;
import com.alipay.watch.WatchApplicationImpl;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.resource.IdRes;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.gateway.GameHandlers;
import standin.gateway.Gateway;

/** Job: opening an app with pre-checks goes through app center's pages as the gateway answers them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
public class AppCenterJobTest {
    @After
    public void stop() {
        com.alipay.watch.game.GameRun.closeApps("30000020", "30000014");
        Gateway.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The game (30000014) needs a pre-check of this type; opening it lands on app center. */
    static AppCenterHomeActivity open(String type, JSONObject page) throws Exception {
        Gateway.start();
        GameHandlers.setBoothApps("bound_all_apps", Collections.singletonList(GameHandlers.app("30000014", "game")));
        GameHandlers.setPreChecks("30000014", Collections.singletonList(GameHandlers.preCheck(type, page)));
        AppCenterManager.getInstance().fetchBoundAppConfigs();
        await(() -> AppCenterManager.getInstance().getAppConfig("30000014") != null);
        MicroApplicationManager.getInstance().launch("", "30000014", new org.json.alipay.JSONObject());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AppCenterHomeActivity.class, intent).setup().get();
    }

    static String nextActivity() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void offlineAppShowsTheOfflinePage() throws Exception {
        JSONObject page = new JSONObject();
        page.put("description", "游戏暂停服务");
        AppCenterHomeActivity home = open("offline", page);
        OfflinePage offline = home.findViewById(IdRes.op_offline);
        await(() -> offline.getVisibility() == View.VISIBLE);
        assertEquals("游戏暂停服务", ((TextView) offline.findViewById(IdRes.tv_content)).getText().toString());
    }

    @Test
    public void parentAuthorizationOpensTheAppAfterPolling() throws Exception {
        JSONObject page = new JSONObject();
        page.put("pageType", "word");
        page.put("description", "请家长开通");
        page.put("bgColor", "202020");
        page.put("appName", "game");
        AppCenterHomeActivity home = open("forceParentAuth", page);
        ApplyPage apply = home.findViewById(IdRes.ap_apply);
        await(() -> apply.getVisibility() == View.VISIBLE);
        View button = apply.findViewById(IdRes.btn_contact);
        button.performClick(); // contact the parent
        assertEquals("已联系家长开通", ((TextView) button).getText().toString());
        GameHandlers.parentClears("30000014", "forceParentAuth");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the page polls every 5 s
        await(() -> home.isFinishing());
        assertEquals("com.alipay.watch.game.GameActivity", nextActivity());
    }

    @Test
    public void agreementConfirmedTurnsTheAppOnAndOpensIt() throws Exception {
        JSONObject page = new JSONObject();
        page.put("bgColor", "202020");
        page.put("agreementUrl", "https://example.invalid/agreement");
        AppCenterHomeActivity home = open("appOpen", page);
        View guide = home.findViewById(IdRes.ogp_open);
        await(() -> guide.getVisibility() == View.VISIBLE);
        guide.findViewById(IdRes.tv_confirm).performClick(); // not cancelable: the single confirm button
        await(() -> "on".equals(Gateway.state().get("game.appOpen.30000014")) && home.isFinishing());
        assertEquals("com.alipay.watch.game.GameActivity", nextActivity());
    }
}
