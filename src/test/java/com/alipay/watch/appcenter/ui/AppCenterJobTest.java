package com.alipay.watch.appcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alipay.watch.Steps;
import com.alipay.watch.WatchApplicationImpl;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.common.ui.precheck.ApplyPage;
import com.alipay.watch.common.ui.precheck.OfflinePage;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.game.GameRun;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.resource.IdRes;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.gateway.BindHandlers;
import standin.gateway.GameHandlers;
import standin.gateway.Gateway;

/**
 * Jobs: on a bound watch the game (30000014) is in the catalogue with pre-checks; opening it by its id lands on
 * app center, whose pages follow the gateway's checks: the parent clears one, the agreement is accepted, an app
 * the parent closed stays refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
public class AppCenterJobTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @After
    public void stop() {
        GameRun.closeApps("30000020", "30000014", "30000013");
        // Pauses, stops and destroys each page the test hosted, newest first, so no page outlives
        // its test.
        Steps.closeAll();
    }

    /** Binds the watch, sets the catalogue and the game's pre-checks ("TYPE,WORDS"), opens the game as the launcher does. */
    static AppCenterHomeActivity open(String... checks) {
        BindSteps.bind();
        GameHandlers.addBoothApp("bound_all_apps,30000014,棋盘游戏");
        for (String check : checks) {
            // Each check gets the app id in front, so "forceParentAuth,请家长开通" becomes
            // "30000014,forceParentAuth,请家长开通".
            GameHandlers.addPreCheck("30000014," + check);
        }
        AppCenterManager.getInstance().fetchBoundAppConfigs(); // as the bound home does
        BindSteps.waitUntil(() -> AppCenterManager.getInstance().getAppConfig("30000014") != null);
        MicroApplicationManager.getInstance().launch("", "30000014", new org.json.alipay.JSONObject());
        // waitForStart skips other started pages and returns null after 5 s of real time;
        // Steps.open would then fail on the null intent.
        return Steps.open(Steps.waitForStart("AppCenterHomeActivity", 5));
    }

    @Test
    public void parentClearsTheAuthorizationAndTheAppOpens() {
        AppCenterHomeActivity home = open("forceParentAuth,请家长开通");
        ApplyPage apply = home.findViewById(IdRes.ap_apply);
        BindSteps.waitUntil(() -> apply.getVisibility() == View.VISIBLE);
        TextView button = apply.findViewById(IdRes.btn_contact);
        assertTrue(button.performClick()); // contact the parent
        assertEquals("已联系家长开通", button.getText().toString());
        GameHandlers.parentClears("30000014", "forceParentAuth");
        // Moves the looper's clock 6 s in one go, with no real time passing; waitForStart then
        // keeps turning it 200 ms a turn.
        Steps.idle(6000); // the page polls every 5 s
        assertNotNull(Steps.waitForStart("GameActivity", 10));
        // Once the game starts, the app center page has finished itself.
        assertTrue(home.isFinishing());
    }

    @Test
    public void agreementAcceptedByItsLabelledButtonTurnsTheAppOn() {
        AppCenterHomeActivity home = open("appOpen,https://example.invalid/agreement");
        View guide = home.findViewById(IdRes.ogp_open);
        BindSteps.waitUntil(() -> guide.getVisibility() == View.VISIBLE);
        // One more 100 ms turn of the main looper before the button's size and background are
        // checked.
        Steps.idle(100);
        TextView agree = guide.findViewById(IdRes.tv_confirm); // not cancelable: the single confirm button
        assertEquals("同意", agree.getText().toString());
        assertTrue(agree.isShown() && agree.getWidth() > 0 && agree.getHeight() > 0 && agree.getBackground() != null);
        assertTrue(agree.performClick());
        assertNotNull(Steps.waitForStart("GameActivity", 10));
        assertEquals("on", Gateway.state().get("game.appOpen.30000014"));
    }

    @Test
    public void appTheParentClosedIsRefused() {
        BindHandlers.parentClosesApp("30000014", "棋盘游戏");
        AppCenterHomeActivity home = open();
        ApplyPage apply = home.findViewById(IdRes.ap_apply);
        BindSteps.waitUntil(() -> apply.getVisibility() == View.VISIBLE);
        assertEquals("家长已关闭棋盘游戏", ((TextView) apply.findViewById(IdRes.tv_content)).getText().toString());
        Steps.idle(6000); // polled again: still closed
        // With the app still closed, no GameActivity start appears within 2 s, so waitForStart
        // returns null.
        assertNull(Steps.waitForStart("GameActivity", 2));
        assertFalse(home.isFinishing());
    }

    @Test
    public void offlineAppShowsTheOfflinePage() {
        AppCenterHomeActivity home = open("offline,游戏暂停服务");
        OfflinePage offline = home.findViewById(IdRes.op_offline);
        BindSteps.waitUntil(() -> offline.getVisibility() == View.VISIBLE);
        assertEquals("游戏暂停服务", ((TextView) offline.findViewById(IdRes.tv_content)).getText().toString());
    }
}
