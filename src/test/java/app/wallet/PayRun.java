package app.wallet;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.bqcscanservice.CameraEngine2;
import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.json.alipay.JSONObject;

import standin.gateway.PayHandlers;

/**
 * Test steps of the pay part: the watch bound by the binding job with the parent's pocket money, an
 * app opened by id as the launcher does, the QR code a page shows read as a scanner reads it, and an
 * image in front of the camera.
 */
public final class PayRun {
    /** The text of the union code a merchant shows in src/test/resources/scan/union-code.png. */
    public static final String UNION_CODE = "https://qr.union.example/pay/fruit-shop";
    /** The text of the order code a merchant shows in src/test/resources/scan/order-code.png. */
    public static final String ORDER_CODE = "https://qr.alipay.com/order/bakery";

    private PayRun() {
    }

    /** The binding job, then the parent sets the pocket money and its daily limit (yuan). */
    public static void boundWithPocketMoney(String balance, String dayLimit) {
        BindSteps.bind();
        PayHandlers.setPocketMoney(balance, dayLimit);
    }

    /** Opens the app through MicroApplicationManager as the launcher does; returns the page it starts. */
    public static <T extends Activity> T open(String appId, JSONObject params, Class<T> page) {
        MicroApplicationManager.getInstance().launch(null, appId, params);
        return next(page);
    }

    /** The next page of that class the program starts, created and resumed. */
    public static <T extends Activity> T next(Class<T> page) {
        Intent intent = Steps.waitForStart(page.getSimpleName(), 20);
        assertNotNull(page.getSimpleName() + " was not started", intent);
        return Steps.open(intent);
    }

    /** Types the amount on the money keypad, each character's key, then OK. */
    public static void typeAmount(Activity keypad, String amount) {
        ViewGroup rows = keypad.findViewById(com.huawei.alipay.R.id.ll_key_area_num);
        for (char c : amount.toCharArray()) {
            key(rows, String.valueOf(c)).performClick();
        }
        keypad.findViewById(com.huawei.alipay.R.id.key_enter).performClick();
    }

    private static View key(ViewGroup rows, String text) {
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (text.equals(((TextView) row.getChildAt(k)).getText().toString())) {
                    return row.getChildAt(k);
                }
            }
        }
        throw new AssertionError("no key " + text);
    }

    /** The camera sees an image of the QR code of that text (the code a merchant shows). */
    public static void inFrontOfTheLens(String code) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File png = File.createTempFile("code", ".png");
        ImageIO.write(img, "png", png);
        CameraEngine2.placeImage(png.getPath());
    }
}
