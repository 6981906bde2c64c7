package app.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/** Test steps of the pay part: a bound watch against the gateway stand-in, waiting, following started pages. */
public final class PayRun {
    public static final String SEED = "pay-test-seed";
    public static final String USER_ID = "2088000000000001";
    public static final String TID = "tid-pay-1";

    private PayRun() {
    }

    /** Starts the gateway and binds the watch the way binding leaves it (seed, server time, account). */
    public static void boundWatch(String balance, String dayLimit) {
        Gateway.start();
        PayHandlers.bindAccount(USER_ID, TID, SEED);
        PayHandlers.setPocketMoney(balance, dayLimit);
        OtpManager otp = OtpManager.getInstance();
        otp.updateAccount(SEED, String.valueOf(System.currentTimeMillis() / 1000L), USER_ID, TID, "kid", "kid@example.com");
        otp.setBindingSuccess(true);
    }

    /** Runs the main looper (and lets background calls reach the gateway) until the condition holds. */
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

    /** The next page the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started page whose class name ends with the given name, skipping others. */
    public static Intent waitForStart(String simpleName, int seconds) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + simpleName)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, seconds);
        return found[0];
    }

    /** Opens the page an intent names (the host's part of startActivity). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a scanner reads from the QR code an image view shows, or null. */
    public static String scanQr(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
