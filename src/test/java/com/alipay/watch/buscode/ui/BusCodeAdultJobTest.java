package com.alipay.watch.buscode.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.alipay.payinnovation.core.model.transport.vo.CardBaseVO;
import com.alipay.watch.buscode.ui.adult.BusCodeAdultActivity;
import com.alipay.watch.buscode.ui.adult.BusCodeListAdultActivity;
import com.alipay.watch.buscode.ui.adult.BusCodeOpenAdultActivity;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.res.ViewIds;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import standin.gateway.BusHandlers;
import standin.gateway.Gateway;

/**
 * Adult bus code, 30000008: the open screen polls until the phone opens the code, the code screen
 * picks the card, shows an offline code signed with the key the gateway issued, and a gate scanning
 * that code brings the "entered" result page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusCodeAdultJobTest {
    @Before
    public void start() {
        forgetEarlierScreens();
        Gateway.start();
    }

    /** The apps and screens an earlier test left behind are gone with its environment: close them. */
    public static void forgetEarlierScreens() {
        MicroApplicationManager apps = MicroApplicationManager.getInstance();
        for (int i = 0; i < 50 && apps.getTopApp() != null; i++) {
            apps.stopApp(apps.getTopApp().getAppId());
        }
        for (int i = 0; i < 200 && apps.getTopSlice() != null; i++) {
            apps.sliceDestroyed(apps.getTopSlice());
        }
    }

    @After
    public void stop() {
        Gateway.stop();
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 100 && !ok; i++) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(30);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    public static Intent started(Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String shownCode(Activity activity) {
        Object shown = ((ImageView) activity.findViewById(ViewIds.iv_buscode_qrcode)).getDrawable();
        if (!(shown instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bmp = ((BitmapDrawable) shown).getBitmap();
        // the shown code has no quiet zone: look at it on a white margin
        int w = bmp.getWidth() + 40;
        int h = bmp.getHeight() + 40;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xFFFFFFFF);
        bmp.getPixels(px, 20 * w + 20, w, 0, 0, bmp.getWidth(), bmp.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, px)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    static boolean extrasHold(Intent intent, String text) {
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            if (String.valueOf(extras.get(key)).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void openPickShowSignedCodeAndReactToTheGate() throws Exception {
        MicroApplicationManager.getInstance().launch(null, "30000008", null);
        Robolectric.buildActivity(BusCodeOpenAdultActivity.class, started(BusCodeOpenAdultActivity.class)).setup();
        String cardNo = BusHandlers.addCard("30000008", "T0330100", "杭州通", "OFFLINE", "SM2");
        BusHandlers.userOpensBusCode(DeviceIdentity.getTerminalId());

        BusCodeAdultActivity code = Robolectric.buildActivity(BusCodeAdultActivity.class, started(BusCodeAdultActivity.class)).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(code).getNextStartedActivityForResult();
        BusCodeListAdultActivity list = Robolectric.buildActivity(BusCodeListAdultActivity.class, pick.intent).setup().get();
        until(() -> list.findViewById(ViewIds.rv_list).getVisibility() == android.view.View.VISIBLE);
        CardBaseVO card = new CardBaseVO();
        card.cardNo = cardNo;
        card.cardType = "T0330100";
        card.title = "杭州通";
        list.getPresenter().onCardClick(card);
        shadowOf(code).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        until(() -> shownCode(code) != null);
        assertTrue(BusHandlers.gateScans(shownCode(code), "ENTER", "西湖文化广场", ""));
        until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && extrasHold(next, "进站成功");
        });
    }
}
