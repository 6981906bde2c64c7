package com.alipay.watch.buscode.ui;

import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.shownCode;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.started;
import static com.alipay.watch.buscode.ui.BusCodeAdultJobTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.transport.vo.CardBaseVO;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.ui.child.BusCodeChildActivity;
import com.alipay.watch.buscode.ui.child.BusCodeCloseChildActivity;
import com.alipay.watch.buscode.ui.child.BusCodeListChildActivity;
import com.alipay.watch.data.open.OpenStatus;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.common.corebiz.pocketmoney.model.PMInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.gateway.BindHandlers;
import standin.gateway.BusHandlers;
import standin.gateway.Gateway;

/**
 * Child bus code, 30000019: with pocket money under the limit the code screen asks to tell the
 * parent (sent once), and closing shows the parent a code; once the parent confirms, the code is
 * closed and the cards are gone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusCodeChildJobTest {
    @Before
    public void start() {
        BusCodeAdultJobTest.forgetEarlierScreens();
        Gateway.start();
    }

    @After
    public void stop() {
        Gateway.stop();
    }

    @Test
    public void lowBalanceTellsParentAndParentClosesTheCode() throws Exception {
        String cardNo = BusHandlers.addCard("30000019", "T0330100", "杭州通", "OFFLINE", "ECDSA");
        PMInfo pm = new PMInfo();
        pm.balance = "5.00";
        PocketMoneyCache.getInstance().setPocketMoneyInfo(pm);
        MicroApplicationManager.getInstance().launch(null, "30000019", null);
        BusCodeChildActivity code = Robolectric.buildActivity(BusCodeChildActivity.class, started(BusCodeChildActivity.class)).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(code).getNextStartedActivityForResult();
        BusCodeListChildActivity list = Robolectric.buildActivity(BusCodeListChildActivity.class, pick.intent).setup().get();
        CardBaseVO card = new CardBaseVO();
        card.cardNo = cardNo;
        card.cardType = "T0330100";
        card.title = "杭州通";
        list.getPresenter().onCardClick(card);
        shadowOf(code).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        TextView confirm = code.findViewById(ViewIds.tv_error_confirm);
        until(() -> "告诉家长去充值".contentEquals(confirm.getText()));
        confirm.performClick();
        until(() -> "已通知家长充值".contentEquals(confirm.getText()) && BindHandlers.parentMessages().size() == 1);
        assertEquals("CHILD_TRANSPORT_BALANCE_NOT_ENOUGH", BindHandlers.parentMessages().get(0).getString("parentRemindMsgType"));

        code.getPresenter().loadCardList();
        ShadowActivity.IntentForResult close = shadowOf(code).getNextStartedActivityForResult();
        BusCodeCloseChildActivity closing = Robolectric.buildActivity(BusCodeCloseChildActivity.class, close.intent).setup().get();
        until(() -> shownCode(closing) != null);
        assertTrue(BusHandlers.parentConfirms(Uri.parse(shownCode(closing)).getQueryParameter("token")));
        until(closing::isFinishing);
        assertEquals(1, shadowOf(closing).getResultCode());
        assertTrue(OpenStatus.needOpen());
        assertNull(BusCodeManager.getInstance().getCardInfo(""));
    }
}
