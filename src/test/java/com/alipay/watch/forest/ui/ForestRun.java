package com.alipay.watch.forest.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.watch.micro.app.MicroApplicationManager;

import org.json.alipay.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support for the forest part: opens an app or screen the way the program does and waits for its work. */
public final class ForestRun {
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();
    private static final List<String> APPS = new ArrayList<>();

    private ForestRun() {
    }

    /** Closes what a test opened (its screens and apps), so the next test starts from none. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself
            }
        }
        OPENED.clear();
        for (String appId : APPS) {
            MicroApplicationManager.getInstance().stopApp(appId);
        }
        APPS.clear();
    }

    /** Creates and resumes the screen with the intent, as the program's slice start would. */
    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent);
        OPENED.add(controller);
        return controller.setup().get();
    }

    /** Launches the app by id (MicroApplicationManager) and creates the activity it starts. */
    public static Activity launch(String appId, JSONObject params) {
        APPS.add(appId);
        MicroApplicationManager.getInstance().launch(null, appId, params);
        return next();
    }

    /** Creates and resumes the activity most recently started. */
    public static Activity next() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            OPENED.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, at most 30 s. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets real time pass (for the program's tap throttles) while the main looper runs. */
    public static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }
}
