package com.alipay.watch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.gateway.Gateway;

/** The host's steps the parts' tests share: run the main looper while the workers answer, open and close the pages the program starts. */
public final class Steps {
    private static final List<ActivityController<?>> HOSTED = new ArrayList<>();

    private Steps() {
    }

    /**
     * Runs the main looper, stepMs of its clock a turn and 20 ms of real time between turns (background
     * calls reach the gateway meanwhile), until the condition holds; false once ms of real time have passed.
     */
    public static boolean waitFor(BooleanSupplier condition, long ms, long stepMs) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle(stepMs);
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

    /** waitFor with 200 ms of the looper's clock a turn. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) {
        return waitFor(condition, seconds * 1000L, 200);
    }

    /** The next started page whose class name ends with the given name (others started before it are skipped), or null. */
    public static Intent nextStarted(String simpleName) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + simpleName)) {
                return i;
            }
        }
        return null;
    }

    /** Waits (waitFor) for the next started page of that name; null if none starts in time. */
    public static Intent waitForStart(String simpleName, int seconds) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = nextStarted(simpleName)) != null, seconds);
        return found[0];
    }

    /** Creates and resumes the page an intent names (the host's part of startActivity); closeAll ends it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return host(Robolectric.buildActivity(c, intent)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the controller so that closeAll() ends its activity. */
    public static <T extends Activity> ActivityController<T> host(ActivityController<T> controller) {
        HOSTED.add(controller);
        return controller;
    }

    /**
     * Ends the activities a test opened (pause, stop, destroy, newest first), so that the program's
     * slice bookkeeping holds no page of a finished test; call it after each test.
     */
    public static void closeAll() {
        for (int i = HOSTED.size() - 1; i >= 0; i--) {
            try {
                HOSTED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or never resumed
            }
        }
        HOSTED.clear();
    }

    /** A test's gateway stand-in: started before the test; after it, the pages it opened are closed and the gateway stopped. */
    public static TestRule gateway() {
        return new ExternalResource() {
            @Override
            protected void before() {
                Gateway.start();
            }

            @Override
            protected void after() {
                closeAll();
                Gateway.stop();
            }
        };
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
