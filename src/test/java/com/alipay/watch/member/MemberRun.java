package com.alipay.watch.member;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.binding.LogoutHandler;
import com.alipay.watch.micro.app.MicroApplicationManager;

import org.json.alipay.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import standin.gateway.BindHandlers;
import standin.gateway.Gateway;

/** Test steps of the member part: a watch bound by the binding job, an app opened by id as the launcher does, the wearer's taps. */
public final class MemberRun {
    private MemberRun() {
    }

    /** The gateway stand-in with a fresh state. */
    public static void gateway() {
        Gateway.stop();
        Gateway.start();
    }

    /**
     * The gateway stand-in with a fresh state, and the watch bound by the binding job (the program's logout
     * first clears what an earlier binding of this process left); returns the bound account.
     */
    public static BindHandlers.Account boundWatch() {
        gateway();
        new LogoutHandler().execute(null);
        Steps.idle(100);
        return BindSteps.bind();
    }

    /** Opens the app the way the launcher does after its checks; the host runs until a page of that class is on top. */
    public static <T extends Activity> T launch(String appId, Class<T> page, JSONObject params) {
        MicroApplicationManager.getInstance().launch(null, appId, params);
        return await(page);
    }

    /** The host runs (pages started, paused, resumed, results) until a page of that class is on top. */
    public static <T extends Activity> T await(Class<T> page) {
        for (int i = 0; i < 100 && !page.isInstance(Steps.top()); i++) {
            Steps.settle(0.1);
        }
        assertTrue("no " + page.getSimpleName() + " on top but " + Steps.top(), page.isInstance(Steps.top()));
        return page.cast(Steps.top());
    }

    /** The host runs until the top window (a showing dialog, else the top page) shows the text, laid out; false after 10 s. */
    public static boolean shows(String text) {
        for (int i = 0; i < 100; i++) {
            if (Steps.findText(window(), text) != null) {
                return true;
            }
            Steps.settle(0.1);
        }
        return false;
    }

    /** The wearer taps the text on the top window: its nearest clickable ancestor takes it; the host runs a second. */
    public static void tap(String text) {
        assertTrue("no " + text + " shown", shows(text));
        Steps.tap(Steps.findText(window(), text));
        Steps.settle(1);
    }

    private static View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : Steps.top().getWindow().getDecorView();
    }
}
