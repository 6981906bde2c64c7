package com.alipay.watch.pubwelfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.micro.app.MicroApplicationManager;

import org.json.alipay.JSONObject;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test steps of the welfare jobs: open an app as the program does, host the activities it starts, wait. */
public final class WelfareRun {
    private WelfareRun() {
    }

    /**
     * A job test's watch: the gateway stand-in with an unbound watch, bound by the binding job before the
     * test (which ends at the bound home); the pages the test opened are closed after it.
     */
    public static TestRule boundWatch() {
        return boundWatch(() -> { });
    }

    /** The same, with what the operator set up before the binding (the app catalogue the bound home loads). */
    public static TestRule boundWatch(Runnable operator) {
        return RuleChain.outerRule(BindSteps.gateway()).around(new ExternalResource() {
            @Override
            protected void before() {
                operator.run();
                BindSteps.bind();
                Steps.open(Steps.waitForStart("WatchBoundMainActivity", 20)); // the bound home, which loads the app catalogue
            }

            @Override
            protected void after() {
                Steps.closeAll();
            }
        });
    }

    /** Opens the app by id through MicroApplicationManager (as MainActivity does after its checks). */
    public static void launch(String appId) {
        MicroApplicationManager.getInstance().launch(null, appId, new JSONObject());
    }

    /** Creates, starts and resumes the next activity the program started; it must be of the given class. */
    public static <T extends Activity> T next(Class<T> cls) {
        return Steps.host(Robolectric.buildActivity(cls, nextIntent(cls))).setup().get();
    }

    /** The intent of the next activity the program started; it must name the given class. */
    public static Intent nextIntent(Class<? extends Activity> cls) {
        Intent[] intent = new Intent[1];
        waitFor("the start of " + cls.getSimpleName(), () ->
                (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent started = intent[0];
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Runs the main looper, its clock keeping pace with real time (the gateway answers on other
     * threads, polls are posted with delays), until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        if (!Steps.waitFor(condition, 20000, 20)) {
            fail("timed out waiting for " + what);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under the activity's window, in order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
