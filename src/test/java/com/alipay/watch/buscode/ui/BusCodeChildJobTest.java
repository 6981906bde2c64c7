package com.alipay.watch.buscode.ui;

import static com.alipay.watch.binding.BindSteps.waitUntil;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.codeOf;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.pickFirstCard;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.rideResult;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.shownCode;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.ui.child.BusCodeChildActivity;
import com.alipay.watch.common.corebiz.pocketmoney.model.PMInfo;
import com.alipay.watch.data.open.OpenStatus;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.alipay.watch.res.ViewIds;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.gateway.BindHandlers;
import standin.gateway.BusHandlers;

/**
 * Child bus code, 30000019, opened by id on a bound watch: with no card the list page shows the code
 * the parent scans to give the child one; opened again, the card is picked and its code pays a ride
 * at the gate. With pocket money under the limit the code page asks to tell the parent (once); the
 * parent closes the bus code from the code the close page shows, and the gate refuses its codes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusCodeChildJobTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @After
    public void close() {
        Steps.closeAll();
        BusCodeAdultJobTest.forgetEarlierScreens();
        PocketMoneyCache.getInstance().setPocketMoneyInfo(new PMInfo());
    }

    private static ActivityController<BusCodeChildActivity> codePage() {
        BindSteps.open("30000019");
        return Steps.host(Robolectric.buildActivity(BusCodeChildActivity.class, started(BusCodeChildActivity.class))).setup();
    }

    /** The link the parent's phone scans from the page's QR code. */
    private static String link(Activity page) {
        waitUntil(() -> shownCode(page) != null);
        return shownCode(page);
    }

    @Test
    public void claimedWithTheParentsConfirmationAndPaidAtTheGate() {
        BindSteps.bind();
        ActivityController<BusCodeChildActivity> code = codePage();
        ShadowActivity.IntentForResult pick = shadowOf(code.get()).getNextStartedActivityForResult();
        code.pause();
        Activity list = Steps.open(pick.intent);
        assertTrue(BusHandlers.parentConfirms(link(list)));
        list.onBackPressed();
        shadowOf(code.get()).receiveResult(pick.intent, shadowOf(list).getResultCode(), null);
        assertTrue(code.get().isFinishing()); // no card chosen

        code = codePage();
        pickFirstCard(code);
        assertTrue(BusHandlers.gateScans(codeOf(code), "PAY", "", "2.00"));
        rideResult(code, "支付成功", "2.00");
    }

    @Test
    public void lowBalanceTellsTheParentOnce() {
        BindSteps.bind();
        BusHandlers.addCard("30000019", "T0330100", "杭州通", "OFFLINE", "ECDSA");
        PMInfo pm = new PMInfo();
        pm.balance = "5.00";
        PocketMoneyCache.getInstance().setPocketMoneyInfo(pm);
        ActivityController<BusCodeChildActivity> code = codePage();
        pickFirstCard(code);

        TextView confirm = code.get().findViewById(ViewIds.tv_error_confirm);
        waitUntil(() -> "告诉家长去充值".contentEquals(confirm.getText()));
        confirm.performClick();
        waitUntil(() -> "已通知家长充值".contentEquals(confirm.getText()) && BindHandlers.parentMessages().size() == 1);
        assertEquals("CHILD_TRANSPORT_BALANCE_NOT_ENOUGH", BindHandlers.parentMessages().get(0).getString("parentRemindMsgType"));
        assertFalse(confirm.performClick());
    }

    @Test
    public void theParentClosesTheCodeAndTheGateRefusesItsLastCode() {
        BindSteps.bind();
        BusHandlers.addCard("30000019", "T0330100", "杭州通", "OFFLINE", "ECDSA");
        ActivityController<BusCodeChildActivity> code = codePage();
        pickFirstCard(code);
        String last = codeOf(code);

        assertTrue(code.get().findViewById(ViewIds.tv_buscode_stop).performClick()); // 停用
        ShadowActivity.IntentForResult close = shadowOf(code.get()).getNextStartedActivityForResult();
        code.pause();
        Activity closing = Steps.open(close.intent);
        assertTrue(BusHandlers.parentConfirms(link(closing)));
        waitUntil(closing::isFinishing);
        shadowOf(code.get()).receiveResult(close.intent, shadowOf(closing).getResultCode(), null);
        assertTrue(code.get().isFinishing());
        assertTrue(OpenStatus.needOpen());
        assertNull(BusCodeManager.getInstance().getCardInfo(""));
        assertFalse(BusHandlers.gateScans(last, "PAY", "", "2.00"));
    }
}
