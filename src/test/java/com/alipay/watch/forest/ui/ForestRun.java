package com.alipay.watch.forest.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.Steps;
import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.FriendPageService;
import com.alipay.watch.greenaction.GreenActionManager;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.social.SocialInviteManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.gateway.Gateway;
import standin.gateway.WelfareHandlers;

/** Test support for the forest part: opens an app or screen the way the program does and waits for its work. */
public final class ForestRun {
    private static final List<String> APPS = new ArrayList<>();

    private ForestRun() {
    }

    /**
     * Closes what a test opened (its screens and apps), so the next test starts from none; the program's
     * RPC singletons, which keep the headers (the bound watch's tid) they were made with, end with it
     * as they would with the watch's process.
     */
    public static void closeAll() {
        Steps.closeAll();
        APPS.add("30000013"); // and the binding job's
        APPS.add("30000001");
        for (String appId : APPS) {
            MicroApplicationManager.getInstance().stopApp(appId);
        }
        APPS.clear();
        Steps.idle(0);
        for (Class<?> c : new Class<?>[] {AntForestRpc.class, FriendPageService.class, GreenActionManager.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
    }

    /** Creates and resumes the screen with the intent, as the program's slice start would. */
    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Steps.host(Robolectric.buildActivity(cls, intent)).setup().get();
    }

    /** Launches the app by id (MicroApplicationManager) and creates the activity it starts. */
    public static Activity launch(String appId, org.json.alipay.JSONObject params) {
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

    /** A listener that adds each answer (null for an error) to the list. */
    public static <T> Callback.Listener<T> into(List<T> answers) {
        return new Callback.Listener<T>() {
            @Override
            public void onSuccess(T result) {
                answers.add(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                answers.add(null);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        };
    }

    /**
     * The friends app's steps (the program's SocialInviteManager): the watch shows its friend code, a
     * friend of that name applies to it (the other side), the watch accepts. Returns the friend's user id.
     */
    public static String befriend(String name) {
        List<SocialBaseRes> answers = new ArrayList<>();
        SocialInviteManager.getInstance().sendInviteRequest("TOKEN", into(answers));
        waitUntil(() -> answers.size() == 1);
        WelfareHandlers.friendApplies(name);
        String friendUserId = null;
        for (Object o : Gateway.state().list("social.applies")) {
            friendUserId = ((JSONObject) o).getString("friendUserId");
        }
        SocialInviteManager.getInstance().respondToRequest(friendUserId, true, into(answers));
        waitUntil(() -> answers.size() == 2);
        return friendUserId;
    }

    /** Collects the page's ripe bubbles the way the child does: a tap on the tree once they show (past its tap throttle). */
    public static void collect(ForestTreePage page) {
        waitUntil(() -> !page.getCollectableBubbles().isEmpty());
        pause(600); // taps within 0.5 s of the last one are ignored
        page.treeLayout.performClick();
    }
}
