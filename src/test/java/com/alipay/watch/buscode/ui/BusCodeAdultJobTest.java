package com.alipay.watch.buscode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.buscode.ui.adult.BusCodeAdultActivity;
import com.alipay.watch.buscode.ui.adult.BusCodeCloseAdultActivity;
import com.alipay.watch.buscode.ui.adult.BusCodeOpenAdultActivity;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.paybiz.result.UnifyPaySuccessActivity;
import com.alipay.watch.res.ViewIds;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.gateway.BindHandlers;
import standin.gateway.BusHandlers;

/**
 * Adult bus code, 30000008, opened by id on a bound watch: the open page polls until the user opens
 * the bus code on the phone, the code page has the card picked from the list and shows an offline
 * code signed with the key the gateway issued; a gate reading it brings the ride's result page,
 * which, left, brings the code page back with a fresh code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusCodeAdultJobTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @After
    public void close() {
        Steps.closeAll();
        forgetEarlierScreens();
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

    /** The next started page of that class (waited for). */
    public static Intent started(Class<?> cls) {
        Intent intent = Steps.waitForStart(cls.getSimpleName(), 20);
        assertNotNull(cls.getSimpleName(), intent);
        return intent;
    }

    /** The text of the QR code an ImageView of the page shows, or null. */
    public static String shownCode(Activity activity, int imageId) {
        return Steps.qr((ImageView) activity.findViewById(imageId));
    }

    static String shownCode(Activity activity) {
        return shownCode(activity, ViewIds.iv_buscode_qrcode);
    }

    /** The top page, once it is one of that class (the host runs the pages meanwhile). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T page(Class<T> cls) {
        assertTrue(cls.getSimpleName(), Steps.settleUntil(() -> cls.isInstance(Steps.top()), 20));
        return (T) Steps.top();
    }

    /** The code page asks for a card: on its list page the first card is tapped. */
    public static void pickFirstCard() {
        RecyclerView cards = page(BaseBusCodeListActivity.class).findViewById(ViewIds.rv_list);
        assertTrue(Steps.settleUntil(() -> cards.getVisibility() == View.VISIBLE
                && cards.findViewHolderForAdapterPosition(1) != null, 20));
        Steps.tap(cards.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.tv_buscode_name));
    }

    /** The code the code page shows, once it shows one other than the one before (null: any). */
    public static String codeAfter(Activity code, String before) {
        assertTrue(Steps.settleUntil(() -> shownCode(code) != null && !shownCode(code).equals(before), 20));
        return shownCode(code);
    }

    /**
     * The ride's result page (started by the code page, which it covers) shows the result (the paid
     * amount or else the station); leaving it brings the code page back, which shows a fresh code.
     * Returns that code.
     */
    public static String rideResult(Activity code, String title, String memo) {
        String before = shownCode(code);
        Activity result = page(UnifyPaySuccessActivity.class);
        assertEquals(title, ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        TextView shown = result.findViewById(memo.contains("：") ? R.id.tv_memo : R.id.tv_amount);
        assertEquals(memo, shown.getText().toString());
        result.onBackPressed();
        assertSame(code, page(code.getClass()));
        return codeAfter(code, before);
    }

    /** Opens 30000008 on the bound watch as the launcher does; the user opens the bus code on the phone and picks the card. */
    static BusCodeAdultActivity codeShown() {
        BindHandlers.Account account = BindSteps.bind();
        BusHandlers.addCard("30000008", "T0330100", "杭州通", "OFFLINE", "SM2");
        BindSteps.open("30000008");
        Activity open = page(BusCodeOpenAdultActivity.class);
        assertNotNull(shownCode(open, ViewIds.open_buscode_qrcode));
        BusHandlers.userOpensBusCode(account.tid);
        pickFirstCard();
        BusCodeAdultActivity code = page(BusCodeAdultActivity.class);
        codeAfter(code, null);
        return code;
    }

    @Test
    public void codeEntersAtTheGateAndTheNextCodePaysTheRide() {
        BusCodeAdultActivity code = codeShown();
        assertTrue(BusHandlers.gateScans(shownCode(code), "ENTER", "西湖文化广场", ""));
        String next = rideResult(code, "进站成功", "站点：西湖文化广场");
        Steps.idle(30_000); // the page shows one result of a card type in 30 s
        assertTrue(BusHandlers.gateScans(next, "PAY", "", "2.00"));
        rideResult(code, "支付成功", "2.00");
    }

    @Test
    public void aCodeIsTakenOnceAndNotAfterTheBusCodeIsStopped() {
        BusCodeAdultActivity code = codeShown();
        String first = shownCode(code);
        assertTrue(BusHandlers.gateScans(first, "ENTER", "西湖文化广场", ""));
        assertFalse(BusHandlers.gateScans(first, "ENTER", "西湖文化广场", ""));
        String next = rideResult(code, "进站成功", "站点：西湖文化广场");
        // 停用 on the watch shows the key the phone scans to stop the bus code
        Steps.tap(code.findViewById(ViewIds.tv_buscode_stop));
        page(BusCodeCloseAdultActivity.class);
        BusHandlers.userStopsBusCode(DeviceIdentity.getTerminalId());
        assertTrue(Steps.settleUntil(code::isFinishing, 20));
        assertFalse(BusHandlers.gateScans(next, "EXIT", "武林广场", ""));
    }
}
