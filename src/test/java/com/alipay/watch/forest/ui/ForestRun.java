package com.alipay.watch.forest.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alipay.watch.Steps;
import com.alipay.watch.micro.app.MicroApplicationManager;

import org.json.alipay.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support for the forest part: opens an app or screen the way the program does and waits for its work. */
public final class ForestRun {
    private static final List<String> APPS = new ArrayList<>();

    private ForestRun() {
    }

    /** Closes what a test opened (its screens and apps), so the next test starts from none. */
    public static void closeAll() {
        Steps.closeAll();
        for (String appId : APPS) {
            MicroApplicationManager.getInstance().stopApp(appId);
        }
        APPS.clear();
    }

    /** Creates and resumes the screen with the intent, as the program's slice start would. */
    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Steps.host(Robolectric.buildActivity(cls, intent)).setup().get();
    }

    /** Launches the app by id (MicroApplicationManager) and creates the activity it starts. */
    public static Activity launch(String appId, JSONObject params) {
        APPS.add(appId);
        MicroApplicationManager.getInstance().launch(null, appId, params);
        return next();
    }

    /** Creates and resumes the activity most recently started. */
    public static Activity next() {
        Steps.idle(200);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return Steps.open(intent);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, at most 30 s. */
    public static void waitUntil(BooleanSupplier done) {
        assertTrue("timed out", done.getAsBoolean() || Steps.waitFor(done, 30));
    }

    /** Lets real time pass (for the program's tap throttles) while the main looper runs. */
    public static void pause(long ms) {
        Steps.waitFor(() -> false, ms, 200);
    }
}
