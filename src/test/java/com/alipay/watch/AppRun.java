package com.alipay.watch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.nfc.NfcReaderTest;

import com.alibaba.fastjson.JSON;
import com.alipay.stream.ismipcore.manager.Microphone;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.ui.MainActivity;
import com.alipay.watch.ui.PrivacyActivity;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.alipay.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

import standin.asr.AsrServer;
import standin.gateway.Gateway;
import standin.gateway.GatewayState;

/**
 * The start command (README): starts the gateway stand-in (and the speech stand-in with -Dmic=FILE.wav, what
 * the microphone hears), grants what the launcher and the apps ask for, performs -Dbefore (the other side's
 * steps that come first), starts the launcher (the wearer accepts the privacy page; the signature check shows
 * its dialog) and, behind the check, runs the launcher's own start (MainActivity.startCheckedFlow) with
 * -Durl as its intent's data: the binding page of an unbound watch; -Dbound=true then runs the binding job
 * and starts the launcher again (app lock or home). Then it opens the app -Dapp=ID with the start parameters
 * -Dparams=KEY=VALUE,... (or the activity -Dactivity=CLASS) and performs -Dsteps (README). After each step it
 * prints the top page and its visible texts and writes target/run/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the speech and config stand-ins
@Config(qualifiers = "w227dp-h227dp-xhdpi")
public class AppRun {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(qr:)?(\\w+)\\}");
    private final Application app = RuntimeEnvironment.getApplication();
    private int shot;
    private String ret = "";
    private Stage stage;

    @Test
    public void run() throws Exception {
        // frames come with the looper's clock, as on a device (Robolectric's default runs an animation to its end at
        // every idle: the friends' digit code page, whose 120 s countdown asks for a new code, never settled)
        ShadowChoreographer.setPaused(true);
        Gateway.start();
        try {
            // the wearer allows what the launcher and the apps ask for; the watch has a camera, and NFC turned off
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
            if (Integer.getInteger("walk") != null) {
                Steps.walk(Integer.getInteger("walk"));
            }
            if (System.getProperty("sim") != null) {
                Steps.sim(System.getProperty("sim"));
            }
            ShadowNfcAdapter.setNfcHardwareExists(true);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
            if (System.getProperty("mic") != null) {
                Microphone.hear(new File(System.getProperty("mic")));
                AsrServer.start("asr-gateway.example", 443, new File("target/asr-standin"));
            }
            steps("before", false);
            boolean bound = Boolean.getBoolean("bound");
            launch(bound ? null : System.getProperty("url"));
            if (bound) {
                BindSteps.bind();
                Steps.settle(2);
                report("bound");
                launch(System.getProperty("url"));
            }
            String activity = System.getProperty("activity", "");
            String appId = System.getProperty("app", "");
            if (!activity.isEmpty()) {
                app.startActivity(new Intent(app, Class.forName(activity)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (!appId.isEmpty()) {
                JSONObject params = new JSONObject();
                for (String kv : System.getProperty("params", "").split(",")) {
                    if (kv.contains("=")) {
                        params.put(kv.substring(0, kv.indexOf('=')), (Object) kv.substring(kv.indexOf('=') + 1));
                    }
                }
                MicroApplicationManager.getInstance().launch(null, appId, params);
            }
            if (!activity.isEmpty() || !appId.isEmpty()) {
                Steps.settle(1);
                report(activity.isEmpty() ? "app " + appId : activity);
            }
            steps("steps", true);
        } finally {
            Gateway.stop();
            AsrServer.shutdown();
        }
    }

    /** The launcher started, with the scheme URL (if any) as its data; behind its check, its own start. */
    private void launch(String url) throws Exception {
        Intent intent = new Intent(url == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW, url == null ? null : Uri.parse(url));
        MainActivity launcher = Steps.start(Robolectric.buildActivity(MainActivity.class, intent.setClass(app, MainActivity.class)));
        Steps.settle(2);
        if (Steps.top() instanceof PrivacyActivity) {
            perform("tap:btn_next"); // the wearer agrees
        }
        report("start" + (url == null ? "" : " " + url));
        launcher.startCheckedFlow();
        Steps.settle(2);
        report("behind the check");
    }

    private void steps(String property, boolean report) throws Exception {
        for (String step : System.getProperty(property, "").split(";")) {
            if (!step.trim().isEmpty()) {
                perform(step.trim());
                if (report) {
                    report(step.trim());
                }
            }
        }
    }

    private void perform(String step) throws Exception {
        String[] kv = fill(step).split(":", 2);
        String arg = kv.length > 1 ? kv[1] : "";
        double seconds = 1;
        switch (kv[0]) {
            case "tap": Steps.tap(find(arg)); break;
            case "hold": {
                View v = find(arg.substring(0, arg.lastIndexOf(':')));
                Steps.touch(v, v.getWidth() / 2f, v.getHeight() / 2f, MotionEvent.ACTION_DOWN);
                Steps.settle(Double.parseDouble(arg.substring(arg.lastIndexOf(':') + 1)));
                Steps.touch(v, v.getWidth() / 2f, v.getHeight() / 2f, MotionEvent.ACTION_UP);
                break;
            }
            case "touch": touchStage(Float.parseFloat(arg.split(",")[0]), Float.parseFloat(arg.split(",")[1])); break;
            case "type": ((EditText) root().findFocus()).setText(arg); break;
            case "back": Steps.top().onBackPressed(); break;
            case "wait": seconds = Double.parseDouble(arg); break;
            case "launch": MicroApplicationManager.getInstance().launch(null, arg, null); break;
            case "restart": BindSteps.relaunch(); break; // the app started again in a new process
            case "nfc": {
                NfcAdapter adapter = NfcAdapter.getDefaultAdapter(app);
                if (arg.equals("on") || arg.equals("off")) {
                    shadowOf(adapter).setEnabled(arg.equals("on"));
                } else {
                    shadowOf(adapter).dispatchTagDiscovered(NfcReaderTest.ndefTag(NdefRecord.createUri(arg)));
                }
                break;
            }
            case "gw": gw(arg); break;
            default: throw new IllegalArgumentException(step);
        }
        Steps.settle(seconds);
    }

    /**
     * The other side's step: a static method of a class under package standin (Class.method for the gateway's
     * handlers, package.Class.method for the others), its arguments separated by '|' and converted to the
     * parameter types, a leading GatewayState filled in; prints what it returns.
     */
    private void gw(String spec) throws Exception {
        String[] m = spec.split(":", 2);
        String cls = m[0].substring(0, m[0].lastIndexOf('.')), name = m[0].substring(m[0].lastIndexOf('.') + 1);
        String[] args = m.length > 1 ? m[1].split("\\|", -1) : new String[0];
        for (Method method : Class.forName("standin." + (cls.contains(".") ? cls : "gateway." + cls)).getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            int skip = types.length > 0 && types[0] == GatewayState.class ? 1 : 0;
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers()) || types.length - skip != args.length) {
                continue;
            }
            Object[] values = new Object[types.length];
            if (skip == 1) {
                values[0] = Gateway.state();
            }
            for (int i = 0; i < args.length && values != null; i++) {
                Class<?> t = types[i + skip];
                values[i + skip] = t == String.class ? args[i] : t == int.class ? (Object) Integer.valueOf(args[i])
                    : t == long.class ? (Object) Long.valueOf(args[i]) : t == boolean.class ? (Object) Boolean.valueOf(args[i]) : null;
                values = values[i + skip] == null ? null : values;
            }
            if (values != null) {
                Object result = method.invoke(null, values);
                if (method.getReturnType() != void.class) {
                    ret = result instanceof String ? (String) result : JSON.toJSONString(result);
                    System.out.println("     " + m[0] + " -> " + ret);
                }
                return;
            }
        }
        throw new NoSuchMethodException(spec);
    }

    /** {ID}: the text of that view (spaces dropped); {qr:ID}: the QR's text an ImageView shows; {ret}; {tid}. */
    private String fill(String step) throws Exception {
        Matcher m = PLACEHOLDER.matcher(step);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String name = m.group(2), value;
            if (m.group(1) != null) {
                value = Steps.qr((ImageView) find(name));
            } else {
                value = name.equals("ret") ? ret : name.equals("tid") ? DeviceIdentity.getTerminalId()
                    : ((TextView) find(name)).getText().toString().replaceAll("\\s", "");
            }
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        return m.appendTail(out).toString();
    }

    /** A finger's tap on the game's stage at stage coordinates. */
    private void touchStage(float x, float y) {
        Vector2 p = stage().stageToScreenCoordinates(new Vector2(x, y));
        Steps.touch(game().graphics.getView(), p.x, p.y, MotionEvent.ACTION_DOWN);
        Steps.touch(game().graphics.getView(), p.x, p.y, MotionEvent.ACTION_UP);
    }

    /** The top page's libGDX fragment, or null. */
    private static AndroidFragmentApplication game() {
        for (Fragment f : Steps.top() instanceof FragmentActivity
                ? ((FragmentActivity) Steps.top()).getSupportFragmentManager().getFragments() : new ArrayList<Fragment>()) {
            if (f instanceof AndroidFragmentApplication && ((AndroidFragmentApplication) f).graphics != null) {
                return (AndroidFragmentApplication) f;
            }
        }
        return null;
    }

    /** The game's stage: the one that takes touches, or took them last (the game turns its input off while it plays). */
    private Stage stage() {
        if (game() != null && game().getInput().getInputProcessor() instanceof Stage) {
            stage = (Stage) game().getInput().getInputProcessor();
        }
        return game() == null ? null : stage;
    }

    /** The texts of the visible labels of a scene (what the game's frames draw). */
    private static void labels(Actor a, StringBuilder out) {
        if (a instanceof Label && a.isVisible() && ((Label) a).getText().length > 0) {
            out.append(' ').append(Steps.oneLine(((Label) a).getText()));
        }
        for (Actor child : a instanceof Group && a.isVisible() ? ((Group) a).getChildren() : new SnapshotArray<Actor>()) {
            labels(child, out);
        }
    }

    /** The window on top: the top page's showing pop-up, else its latest showing dialog, else the page. */
    private static View root() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && page(popup.getContentView().getContext()) == Steps.top()) {
            return popup.getContentView().getRootView();
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && page(dialogs.get(i).getContext()) == Steps.top()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return Steps.top().getWindow().getDecorView();
    }

    private static Context page(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    private static View find(String key) {
        View root = root();
        int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
        View v = id != 0 ? root.findViewById(id) : null;
        v = v != null ? v : Steps.findText(root, key);
        if (v == null) {
            throw new IllegalArgumentException("no view " + key);
        }
        return v;
    }

    private void report(String step) throws Exception {
        View root = root();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        if (stage() != null) {
            labels(stage().getRoot(), texts);
        }
        Activity top = Steps.top();
        System.out.printf("[%02d] %s | %s%s |%s%n", shot, step, top.getClass().getSimpleName(),
            top.isFinishing() ? " (finishing)" : "", texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/run");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", shot++)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(' ').append(Steps.oneLine(((TextView) v).getText()));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
