package com.alipay.watch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import standin.gateway.Gateway;

/** The host's steps the parts' tests share: run the main looper while the workers answer, open and close the pages the program starts. */
public final class Steps {
    private static final List<ActivityController<?>> HOSTED = new ArrayList<>();
    /** The pages the host runs (settle), top first. */
    private static final Deque<Page> PAGES = new ArrayDeque<>();
    /** The listeners the step counter told the steps walked. */
    private static final Set<SensorEventListener> COUNTED = Collections.newSetFromMap(new WeakHashMap<>());
    private static Sensor stepCounter;
    private static int walked;
    /** The texture views that got their surface. */
    private static final Set<TextureView> SURFACED = Collections.newSetFromMap(new WeakHashMap<>());

    /** A page the host runs, and the page that started it for a result with its request code (else null). */
    private static final class Page {
        final ActivityController<? extends Activity> controller;
        final Activity requester;
        final int requestCode;

        Page(ActivityController<? extends Activity> controller, Activity requester, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.requestCode = requestCode;
        }
    }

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
        PAGES.clear();
    }

    /** Starts a page the way the system does (the launcher), on top of the pages settle runs. */
    public static <T extends Activity> T start(ActivityController<T> controller) {
        push(controller, null, -1);
        return controller.get();
    }

    /** The top page of those settle runs, or null. */
    public static Activity top() {
        return PAGES.isEmpty() ? null : PAGES.peek().controller.get();
    }

    /**
     * Lets the seconds pass on the main looper, 100 ms a turn and in step with real time (the workers,
     * the microphone), and does the host's part each turn: turns each started intent into its page,
     * steps the libGDX frames (30 a second) and gives a texture view its surface once laid out.
     */
    public static void settle(double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            long start = System.currentTimeMillis();
            idle(100);
            hostPages();
            Activity top = top();
            if (top instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                    for (int frame = 0; frame < 3 && f instanceof AndroidFragmentApplication
                            && ((AndroidFragmentApplication) f).graphics != null; frame++) {
                        ((AndroidFragmentApplication) f).graphics.step(1 / 30f);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                }
            }
            if (top != null) {
                surfaces(top.getWindow().getDecorView());
            }
            if (stepCounter != null) {
                countSteps();
            }
            try {
                Thread.sleep(Math.max(20, 100 - (System.currentTimeMillis() - start)));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Settles (settle) a tenth of a second at a time until the condition holds; false after the seconds. */
    public static boolean settleUntil(BooleanSupplier condition, int seconds) {
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
            settle(0.1);
        }
        return condition.getAsBoolean();
    }

    /**
     * The host's part of pages: a started page is created and resumed, the one beneath paused before and
     * stopped after; a finishing page is closed, the one beneath restarted and resumed, and its result goes
     * back to the page that started it with a request code >= 0.
     */
    public static void hostPages() {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, i); // newest comes first
        }
        for (Intent intent : started) {
            if (intent.getComponent() == null) {
                continue;
            }
            Object target = ReflectionHelpers.callInstanceMethod(Shadow.extract(((ActivityThread) RuntimeEnvironment
                    .getActivityThread()).getInstrumentation()), "getTargetAndRequestCodeForIntent",
                    ClassParameter.from(Intent.class, intent));
            int requestCode = ReflectionHelpers.getField(target, "requestCode");
            try {
                Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                push(Robolectric.buildActivity(c, intent), requestCode >= 0 ? top() : null, requestCode);
            } catch (ClassNotFoundException e) {
                System.out.println("not on this watch: " + e.getMessage()); // another maker's app (its share page)
            }
        }
        for (Page page : new ArrayList<>(PAGES)) {
            if (PAGES.size() > 1 && page.controller.get().isFinishing()) {
                close(page);
            }
        }
    }

    private static void push(ActivityController<? extends Activity> controller, Activity requester, int requestCode) {
        ActivityController<? extends Activity> beneath = PAGES.isEmpty() ? null : PAGES.peek().controller;
        if (beneath != null) {
            beneath.pause();
        }
        PAGES.push(new Page(host(controller), requester, requestCode));
        controller.setup();
        if (beneath != null) {
            beneath.stop();
        }
    }

    private static void close(Page page) {
        boolean top = PAGES.peek() == page;
        PAGES.remove(page);
        Activity done = page.controller.get();
        if (top) {
            page.controller.pause();
            PAGES.peek().controller.restart();
        }
        if (page.requester != null && !page.requester.isDestroyed()) {
            shadowOf(page.requester).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        if (top) {
            PAGES.peek().controller.resume();
            page.controller.stop();
        }
        page.controller.destroy();
    }

    private static void surfaces(View v) {
        if (v instanceof TextureView && v.getWidth() > 0 && SURFACED.add((TextureView) v)
                && ((TextureView) v).getSurfaceTextureListener() != null) {
            ((TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(1), v.getWidth(), v.getHeight());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            surfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    /** A finger's tap on a view: its nearest clickable ancestor (itself first) takes it, or the list row that holds it. */
    public static void tap(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.isClickable() || c.getParent() instanceof RecyclerView) {
                c.performClick();
                return;
            }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
    }

    /** A finger touches the view at a point of it (ACTION_DOWN) or leaves it there (ACTION_UP). */
    public static void touch(View v, float x, float y, int action) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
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

    /** The watch's SIM (a device stand-in): its number, a China Mobile operator and mobile data through the carrier's APN. */
    public static void sim(String number) {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number(number);
        shadowOf(tm).setSimOperator("46000");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ReflectionHelpers.setField(cm.getActiveNetworkInfo(), "mTypeName", "MOBILE"); // Robolectric's network has no type name
        shadowOf(cm.getActiveNetworkInfo()).setExtraInfo("cmnet");
    }

    /** What a scanner reads from the QR code an image view shows (its bitmap, else the view drawn), or null. */
    public static String qr(ImageView view) {
        Bitmap b;
        if (view.getDrawable() instanceof BitmapDrawable) {
            b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        } else {
            b = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(b));
        }
        // a shown code may have no quiet zone: look at it on a white margin, as the plain code it is
        int w = b.getWidth() + 40;
        int h = b.getHeight() + 40;
        int[] px = new int[w * h];
        Arrays.fill(px, 0xFFFFFFFF);
        b.getPixels(px, 20 * w + 20, w, 0, 0, b.getWidth(), b.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** The watch's step counter (a device stand-in) has counted these steps today; it tells each listener once it registers. */
    public static void walk(int steps) {
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors().addSensor(stepCounter);
        walked = steps;
    }

    private static void countSteps() {
        for (SensorEventListener listener : new ArrayList<>(sensors().getListeners())) {
            if (COUNTED.add(listener)) {
                listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(new float[] {walked})
                        .setTimestamp(System.nanoTime()).build());
            }
        }
    }

    private static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    /** The text view shown (visible, with a size) whose text, on one line, is this text; null if none. */
    public static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(oneLine(((TextView) v).getText())) && v.getWidth() > 0 && v.getHeight() > 0) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A text as one line (a report line, a step's text). */
    public static String oneLine(CharSequence text) {
        return text.toString().replaceAll("\\s*\\n\\s*", " ").trim();
    }

    /** What an adapter reports from now on as rows inserted: "inserted START COUNT" each. */
    public static List<String> insertions(RecyclerView.Adapter<?> adapter) {
        List<String> out = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                out.add("inserted " + start + " " + count);
            }
        });
        return out;
    }
}
