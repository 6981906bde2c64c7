package com.alipay.watch.ui;

import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.started;

import com.alipay.watch.buscode.ui.BusCodeAdultJobTest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.wallet.PayRun;

import com.alipay.mobile.bqcscanservice.CameraEngine2;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.ui.payment.ProxyScanPayActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/**
 * Scan to pay, 30000003, on a bound watch: the camera sees a merchant's collection code (an image
 * the run made of the code the merchant shows), the scanner decodes it, the route call sends it to
 * the cashier as a union code and the pay part's consult opens the proxy pay page for that code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanPayJobTest {
    @After
    public void stop() {
        Gateway.stop();
        CameraEngine2.placeImage(null);
    }

    @Test
    public void scannedCollectionCodeIsRoutedToProxyPay() throws Exception {
        BusCodeAdultJobTest.forgetEarlierScreens();
        PayRun.boundWatch("50.00", "30.00");
        String code = PayHandlers.merchantUnionCode("小卖部", "1.00");
        inFrontOfTheLens(code);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MicroApplicationManager.getInstance().launch(null, "30000003", null);
        Robolectric.buildActivity(ScanPayMainActivity.class, started(ScanPayMainActivity.class)).setup();

        android.content.Intent pay = started(ProxyScanPayActivity.class);
        assertEquals(code, pay.getStringExtra("qrCode"));
        assertEquals("UnionCode", pay.getStringExtra("source"));
    }

    /** The camera sees an image of the QR code of that text. */
    public static void inFrontOfTheLens(String code) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File png = File.createTempFile("collect", ".png");
        ImageIO.write(img, "png", png);
        CameraEngine2.placeImage(png.getPath());
    }
}
