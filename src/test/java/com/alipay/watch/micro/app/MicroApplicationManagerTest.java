/*
 * Tests the launch path of the MicroApplicationManager singleton with a minimal app that counts
 * its onStart and onRestart calls. Each app is registered by id and class name in MicroAppRegistry
 * before it is launched. Because the manager is shared by all tests, every test uses app ids of
 * its own. A first launch creates and starts an app, a launch of a running id restarts it, and
 * interceptors added to the manager are consulted on the launches that follow.
 */
package com.alipay.watch.micro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alipay.watch.context.AppContextHolder;
import com.alipay.watch.meta.MicroAppRegistry;

import org.json.alipay.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launch creates and starts an app by id, a second launch restarts it with a new session id, interceptors can cancel. */
@RunWith(RobolectricTestRunner.class)
public class MicroApplicationManagerTest {
    /**
     * Counts lifecycle calls so a test can tell a fresh start from a restart; onCreate does
     * nothing.
     */
    public static class TestApp extends MicroApplication {
        int starts;
        int restarts;

        @Override
        protected void onCreate(JSONObject intentParams) {
        }

        @Override
        protected void onStart() {
            starts++;
        }

        @Override
        protected void onRestart(JSONObject intentParams) {
            restarts++;
        }
    }

    @Test
    public void launchThenRelaunchRestartsWithNewSessionId() {
        MicroApplicationManager manager = MicroApplicationManager.getInstance();
        MicroAppRegistry.registerApp("test-launch", TestApp.class.getName());
        // The first launch passes a source session id: the app is created, started once, and keeps
        // that source id.
        manager.launch("src-session", "test-launch", null);
        TestApp app = (TestApp) manager.getAppById("test-launch");
        // A session id is the launch token, then the app id, then a counter: the first launch ends
        // in _1 and the relaunch in _2.
        String prefix = AppContextHolder.getInstance().getLaunchToken() + "_test-launch_";
        assertEquals(1, app.starts);
        assertEquals("src-session", app.getSourceSessionId());
        assertTrue(app.getSessionId().startsWith(prefix) && app.getSessionId().endsWith("_1"));
        // The same id again, with no source session: the running instance is restarted and put on
        // top, and no new instance is made.
        manager.launch(null, "test-launch", new JSONObject());
        assertSame(app, manager.getTopApp());
        assertEquals(1, app.restarts);
        assertTrue(app.getSessionId().startsWith(prefix) && app.getSessionId().endsWith("_2"));
    }

    @Test
    public void interceptorCancelsNewAppButNotRestart() {
        MicroApplicationManager manager = MicroApplicationManager.getInstance();
        MicroAppRegistry.registerApp("test-blocked", TestApp.class.getName());
        MicroAppRegistry.registerApp("test-running", TestApp.class.getName());
        // Started before the interceptor is added, so only its restart meets the interceptor.
        manager.launch(null, "test-running", null);
        manager.addInterceptor(new AppInterceptor() {
            @Override
            protected boolean intercept(String appId, JSONObject params) {
                // Returns true for both ids, yet only the new app is stopped: the restart of the
                // running app still happens, as the assertion below shows.
                return "test-blocked".equals(appId) || "test-running".equals(appId);
            }
        });
        manager.launch(null, "test-blocked", null);
        // Cancelled before it was created, the blocked app has no instance.
        assertNull(manager.getAppById("test-blocked"));
        manager.launch(null, "test-running", null);
        assertEquals(1, ((TestApp) manager.getAppById("test-running")).restarts);
    }

    @Test
    public void cancelledRestartKeepsTheAppOnTop() {
        MicroApplicationManager manager = MicroApplicationManager.getInstance();
        MicroAppRegistry.registerApp("test-kept", TestApp.class.getName());
        manager.launch(null, "test-kept", null);
        TestApp app = (TestApp) manager.getAppById("test-kept");
        manager.addInterceptor(new AppInterceptor() {
            @Override
            protected boolean intercept(String appId, JSONObject params) {
                // intercept answers false while shouldIntercept picks the running app; after the
                // relaunch the same instance must still be on top.
                return false;
            }

            @Override
            protected boolean shouldIntercept(String appId, JSONObject params) {
                return "test-kept".equals(appId);
            }
        });
        manager.launch(null, "test-kept", null);
        assertSame(app, manager.getTopApp());
    }
}
