package com.alipay.watch.binding;

import static com.alipay.watch.Steps.idle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.wallet.NetworkManager;

import com.alipay.watch.Steps;
import com.alipay.watch.crash.CrashManager;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.ui.GameWatchBindingActivity;
import com.alipay.watch.ui.MainActivity;
import com.alipay.watch.ui.PrivacyActivity;
import com.alipay.watch.ui.WatchBindingProgressActivity;
import com.huawei.alipay.R;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import standin.gateway.BindHandlers;
import standin.gateway.Gateway;

/**
 * The bind tests' host steps: start the launcher (behind its signature check, its own start), open an
 * app by id the way the launcher does, turn each started intent into its activity, let time pass on the
 * main thread while the workers answer, and the binding job itself (the setup of the tests that need a
 * bound watch).
 */
public final class BindSteps {
    private BindSteps() {
    }

    /**
     * A test's gateway stand-in: started with empty state before the test (an unbound watch: the
     * program's logout steps clear what an earlier binding of this process left), stopped after it.
     */
    public static TestRule gateway() {
        return new ExternalResource() {
            @Override
            protected void before() {
                Gateway.stop();
                Gateway.start();
                new LogoutHandler().execute(null);
                idle(100);
            }

            @Override
            protected void after() {
                Gateway.stop();
            }
        };
    }

    /**
     * The launcher started by the wearer, who allows what it asks for and agrees to the privacy page (the
     * first start); its signature check shows its dialog, and behind it the launcher's own start runs
     * (startCheckedFlow: the wearable config download, crash reports, the device report, then the
     * binding page or, bound, the app lock and home). The host runs the pages (Steps.settle).
     */
    public static MainActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE);
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivity launcher = Steps.start(Robolectric.buildActivity(MainActivity.class));
        Steps.settle(1);
        if (Steps.top() instanceof PrivacyActivity) {
            Steps.tap(Steps.top().findViewById(R.id.btn_next));
        }
        assertTrue(Steps.settleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != before && dialog != null && dialog.isShowing();
        }, 20));
        launcher.startCheckedFlow();
        Steps.settle(1);
        return launcher;
    }

    /**
     * The app started again in a new process: what the launcher's start does once a process runs again
     * (NetworkManager is created anew and reads the wearable config the last start downloaded; CrashManager
     * starts anew and submits a crash left on disk), then the launcher (launch).
     */
    public static MainActivity relaunch() {
        ReflectionHelpers.setStaticField(NetworkManager.class, "instance", null);
        ReflectionHelpers.setField(CrashManager.getInstance(), "started", false);
        return launch();
    }

    public static void open(String appId) {
        MicroApplicationManager.getInstance().launch("", appId, null);
        idle(100);
    }

    /**
     * Waits (main-thread time, and real time for the workers) until the program starts an activity
     * of the class, and creates and resumes it; activities started before it are passed over.
     */
    public static Activity awaitNext(Class<? extends Activity> expected) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = Steps.nextStarted(expected.getSimpleName())) != null);
        Activity activity = Robolectric.buildActivity(expected, found[0]).setup().get();
        idle(100);
        return activity;
    }

    public static void waitUntil(BooleanSupplier condition) {
        if (!condition.getAsBoolean() && !Steps.waitFor(condition, 60_000L, 100)) {
            throw new AssertionError("condition not reached");
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        assertTrue(view.performClick());
        idle(100);
    }

    /**
     * The binding job: the binding page (the one the launcher opened and the host runs, else app
     * 30000013 opened by id as the launcher does) shows the QR of a fresh token, the parent's phone
     * confirms it, the watch finishes the binding and the progress page hands its result back.
     * Returns the account the parent's confirmation issued.
     */
    public static BindHandlers.Account bind() {
        if (Steps.top() instanceof GameWatchBindingActivity) {
            Activity page = Steps.top();
            assertTrue(Steps.settleUntil(() -> BindHandlers.lastToken() != null, 60));
            BindHandlers.Account account = BindHandlers.parentConfirms();
            assertTrue(Steps.settleUntil(page::isFinishing, 60));
            Steps.settle(1);
            return account;
        }
        open("30000013");
        GameWatchBindingActivity binding = (GameWatchBindingActivity) awaitNext(GameWatchBindingActivity.class);
        waitUntil(() -> BindHandlers.lastToken() != null);
        BindHandlers.Account account = BindHandlers.confirmBinding(BindHandlers.lastToken());
        Activity progress = awaitNext(WatchBindingProgressActivity.class);
        waitUntil(progress::isFinishing);
        shadowOf(binding).receiveResult(progress.getIntent(), shadowOf(progress).getResultCode(), null);
        idle(100);
        return account;
    }
}
