package com.alipay.watch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.json.alipay.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the gateway stand-in, lets Robolectric create the application from the
 * manifest, starts the launcher (which shows its signature-check dialog), performs the steps -Dbefore (the other
 * side's gw: steps that must precede the app), then, behind the check, opens the app -Dapp=ID with the start
 * parameters -Dparams=KEY=VALUE,... its callers pass (or the activity -Dactivity=CLASS; -Dbound=true runs the
 * binding job first) and performs -Dsteps="tap:ID_OR_TEXT;type:TEXT;wait:SECONDS;back;gw:Class.method:ARG".
 * After each step it prints the top activity and its visible texts and writes target/run/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w227dp-h227dp-xhdpi")
public class AppRun {
    private final Deque<Activity> stack = new ArrayDeque<>();
    private int shot;

    @Test
    public void run() throws Exception {
        standin.gateway.Gateway.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the person wearing the watch allows what the launcher asks for
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_WIFI_STATE);
            stack.push(Robolectric.buildActivity(MainActivity.class).setup().get());
            settle(2);
            report("start");
            for (String step : System.getProperty("before", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    perform(step.trim());
                }
            }
            if (Boolean.getBoolean("bound")) {
                com.alipay.watch.binding.BindSteps.bind();
                settle(2);
                report("bound");
            }
            String activity = System.getProperty("activity", "");
            String appId = System.getProperty("app", "");
            if (!activity.isEmpty()) {
                Intent intent = new Intent(app, Class.forName(activity));
                String message = System.getProperty("message");
                if (message != null) {
                    intent.putExtra("message", message);
                }
                app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (!appId.isEmpty()) {
                JSONObject params = new JSONObject();
                for (String kv : System.getProperty("params", "").split(",")) {
                    if (kv.contains("=")) {
                        params.put(kv.substring(0, kv.indexOf('=')), (Object) kv.substring(kv.indexOf('=') + 1));
                    }
                }
                MicroApplicationManager.getInstance().launch(null, appId, params);
            }
            settle(1);
            report(activity.isEmpty() ? "app " + appId : activity);
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    perform(step.trim());
                    report(step.trim());
                }
            }
        } finally {
            standin.gateway.Gateway.stop();
        }
    }

    private void perform(String step) throws Exception {
        String[] kv = step.split(":", 2);
        String arg = kv.length > 1 ? kv[1] : "";
        switch (kv[0]) {
            case "tap": tap(find(root(), arg)); break;
            case "type": ((EditText) root().findFocus()).setText(arg); break;
            case "back": stack.peek().onBackPressed(); break;
            case "wait": break;
            case "gw": {
                String[] m = arg.split(":", 2);
                int dot = m[0].lastIndexOf('.');
                Class<?> c = Class.forName("standin.gateway." + m[0].substring(0, dot));
                if (m.length > 1) {
                    c.getMethod(m[0].substring(dot + 1), String.class).invoke(null, m[1]);
                } else {
                    c.getMethod(m[0].substring(dot + 1)).invoke(null);
                }
                break;
            }
            default: throw new IllegalArgumentException(step);
        }
        settle(kv[0].equals("wait") ? Double.parseDouble(arg) : 1);
    }

    /** Lets time pass on the main looper and turns each started intent into its activity (the host's part). */
    private void settle(double seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    Class<? extends Activity> cls =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.push(Robolectric.buildActivity(cls, next).setup().get());
                }
            }
            while (stack.size() > 1 && stack.peek().isFinishing()) {
                Activity done = stack.pop();
                try {
                    shadowOf(stack.peek()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // it was not started for a result
                }
            }
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return stack.peek().getWindow().getDecorView();
    }

    /** A view inside a grid or list cell is tapped as its cell (the adapter view's item click). */
    private void tap(View v) {
        for (View cell = v; cell.getParent() instanceof View; cell = (View) cell.getParent()) {
            if (cell.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) cell.getParent();
                int position = list.getPositionForView(cell);
                list.performItemClick(cell, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
    }

    private View find(View root, String key) {
        int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
        View v = id != 0 ? root.findViewById(id) : null;
        return v != null ? v : findText(root, key);
    }

    private View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void report(String step) throws Exception {
        View root = root();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.printf("[%02d] %s | %s |%s%n", shot, step, stack.peek().getClass().getSimpleName(), texts);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/run");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", shot++)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(' ').append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
