package com.alipay.watch.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.watch.micro.app.MicroApplicationManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.alipay.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.Gateway;

/** Test steps of the member part: the gateway stand-in, opening an app by id, following started pages, waiting. */
public final class MemberRun {
    private MemberRun() {
    }

    public static void gateway() {
        Gateway.stop();
        Gateway.start();
    }

    /** Opens the app the way the launcher does after its checks, and builds the page it starts. */
    public static <T extends Activity> T launch(String appId, Class<T> page, JSONObject params) {
        MicroApplicationManager.getInstance().launch(null, appId, params);
        return open(page, waitForStart(page.getSimpleName(), 5));
    }

    public static <T extends Activity> T open(Class<T> page, Intent intent) {
        return Robolectric.buildActivity(page, intent == null ? new Intent(RuntimeEnvironment.getApplication(), page) : intent).setup().get();
    }

    /** Runs the main looper (background calls reach the gateway meanwhile) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The next started page whose class name ends with the given name (others are skipped), or null. */
    public static Intent waitForStart(String simpleName, int seconds) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                 i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + simpleName)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, seconds);
        return found[0];
    }
}
