package com.alipay.watch.buscode.ui;

import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.codeAfter;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.page;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.pickFirstCard;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.rideResult;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.shownCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.ui.child.BusCodeChildActivity;
import com.alipay.watch.buscode.ui.child.BusCodeCloseChildActivity;
import com.alipay.watch.buscode.ui.child.BusCodeListChildActivity;
import com.alipay.watch.data.open.OpenStatus;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.ui.WatchBoundMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.gateway.BindHandlers;
import standin.gateway.BusHandlers;
import standin.gateway.PayHandlers;

/**
 * Child bus code, 30000019, opened by id on a bound watch: with no card the list page shows the code
 * the parent scans to give the child one; opened again, the card is picked and its code pays a ride
 * at the gate (the parent has given the watch pocket money). With pocket money under the limit the
 * code page asks to tell the parent (once); the parent closes the bus code from the code the close
 * page shows, and the gate refuses its codes.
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
    }

    /** Opens 30000019 on the bound watch as the launcher does and picks the card the parent gave. */
    private static BusCodeChildActivity cardPicked() {
        BindSteps.open("30000019");
        pickFirstCard();
        return page(BusCodeChildActivity.class);
    }

    /** The parent gave this pocket money and the card; the watch is bound and opens the card's code. */
    private static BusCodeChildActivity cardGiven(String pocketMoney) {
        PayHandlers.setPocketMoney(pocketMoney, "30.00");
        BindSteps.bind();
        BusHandlers.addCard("30000019", "T0330100", "杭州通", "OFFLINE", "ECDSA");
        return cardPicked();
    }

    /** The link the parent's phone scans from the page's QR code. */
    private static String link(Activity page) {
        assertTrue(Steps.settleUntil(() -> shownCode(page) != null, 20));
        return shownCode(page);
    }

    @Test
    public void claimedWithTheParentsConfirmationAndPaidAtTheGate() {
        PayHandlers.setPocketMoney("50.00", "30.00");
        BindSteps.bind();
        BindSteps.open("30000019");
        Activity list = page(BusCodeListChildActivity.class);
        assertTrue(BusHandlers.parentConfirms(link(list)));
        list.onBackPressed();
        page(WatchBoundMainActivity.class); // no card chosen: the bus code closes

        BusCodeChildActivity code = cardPicked();
        assertTrue(BusHandlers.gateScans(codeAfter(code, null), "PAY", "", "2.00"));
        rideResult(code, "支付成功", "2.00");
    }

    @Test
    public void lowBalanceTellsTheParentOnce() {
        BusCodeChildActivity code = cardGiven("5.00");

        TextView confirm = code.findViewById(ViewIds.tv_error_confirm);
        assertTrue(Steps.settleUntil(() -> "告诉家长去充值".contentEquals(confirm.getText()), 20));
        Steps.tap(confirm);
        assertTrue(Steps.settleUntil(() -> "已通知家长充值".contentEquals(confirm.getText()) && BindHandlers.parentMessages().size() == 1, 20));
        assertEquals("CHILD_TRANSPORT_BALANCE_NOT_ENOUGH", BindHandlers.parentMessages().get(0).getString("parentRemindMsgType"));
        assertFalse(confirm.performClick());
    }

    @Test
    public void theParentClosesTheCodeAndTheGateRefusesItsLastCode() {
        BusCodeChildActivity code = cardGiven("50.00");
        String last = codeAfter(code, null);

        Steps.tap(code.findViewById(ViewIds.tv_buscode_stop)); // 停用
        Activity closing = page(BusCodeCloseChildActivity.class);
        assertTrue(BusHandlers.parentConfirms(link(closing)));
        assertTrue(Steps.settleUntil(code::isFinishing, 20));
        assertTrue(OpenStatus.needOpen());
        assertNull(BusCodeManager.getInstance().getCardInfo(""));
        assertFalse(BusHandlers.gateScans(last, "PAY", "", "2.00"));
    }
}
