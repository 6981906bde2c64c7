package app.wallet;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/** Test steps of the pay part: a bound watch against the gateway stand-in, reading a shown QR code. */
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
