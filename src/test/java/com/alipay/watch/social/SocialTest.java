package com.alipay.watch.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.Steps;
import com.alipay.watch.pubwelfare.WelfareRun;
import com.eg.android.AlipayGphone.x.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.gateway.Gateway;
import standin.gateway.WelfareHandlers;

/** Friends (30000018): the watch shows its digit code (or QR code), a friend applies with it, the watch accepts or rejects. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    @Rule
    public final TestRule watch = WelfareRun.boundWatch();

    @Before
    public void waitOutTapThrottle() throws InterruptedException {
        Thread.sleep(2100); // the add buttons ignore taps within two seconds of the last one
        // frames come with the looper's clock, as on a device: Robolectric's default runs an animation to its
        // end at every idle, and the digit code's 120 s countdown (whose end asks for a new code) with it
        ShadowChoreographer.setPaused(true);
    }

    private SocialAddByOtherActivity showCode(int button) {
        WelfareRun.launch("30000018");
        SocialAddMainActivity main = WelfareRun.next(SocialAddMainActivity.class);
        WelfareRun.waitFor("the add buttons", () -> main.findViewById(button) != null
                && main.findViewById(button).hasOnClickListeners());
        main.findViewById(button).performClick();
        return WelfareRun.next(SocialAddByOtherActivity.class);
    }

    private static String friendName(int index) {
        return ((JSONObject) WelfareHandlers.friends().get(index)).getString("name");
    }

    @Test
    public void friendTypesTheDigitCodeAndIsAccepted() {
        SocialAddByOtherActivity page = showCode(R.id.btn_add_by_digitalcode);
        String code = Gateway.state().get("social.lastToken");
        Dialog loading = ShadowDialog.getLatestDialog();
        WelfareRun.waitFor("the digit code uncovered", () -> code.equals(((TextView) page.findViewById(R.id.tv_token)).getText().toString())
                && !loading.isShowing());
        // the code stays while it is valid (120 s): no new code is asked for meanwhile
        Steps.waitFor(() -> !code.equals(Gateway.state().get("social.lastToken")), 3000, 100);
        assertEquals(code, Gateway.state().get("social.lastToken"));

        WelfareHandlers.friendApplies("小红");
        WelfareHandlers.friendApplies("小刚");
        SocialHandleAddRequestActivity request = WelfareRun.next(SocialHandleAddRequestActivity.class);
        request.findViewById(R.id.btn_accept).performClick();
        WelfareRun.waitFor("the first friend", () -> WelfareHandlers.friends().size() == 1);
        assertEquals("小红", friendName(0));
        // the next applicant is shown on the same page; rejecting adds no friend
        WelfareRun.waitFor("the next applicant", () -> "小刚".equals(request.friendName));
        request.findViewById(R.id.btn_reject).performClick();
        WelfareRun.waitFor("the applications handled", () -> Gateway.state().list("social.applies").isEmpty());
        assertEquals(1, WelfareHandlers.friends().size());
    }

    @Test
    public void leftDigitCodeAsksForNoNewCode() {
        showCode(R.id.btn_add_by_digitalcode);
        String code = Gateway.state().get("social.lastToken");
        Steps.closeAll(); // the wearer leaves: the page is paused, stopped and destroyed
        Steps.waitFor(() -> !code.equals(Gateway.state().get("social.lastToken")), 3000, 100);
        assertEquals(code, Gateway.state().get("social.lastToken"));
    }

    @Test
    public void expiredQrCodeIsRenewed() {
        Gateway.state().put("social.tokenSeconds", 1);
        showCode(R.id.btn_add_by_qrcode);
        String first = Gateway.state().get("social.lastToken");
        WelfareRun.waitFor("a new code", () -> !first.equals(Gateway.state().get("social.lastToken")));
        assertNotEquals(first, Gateway.state().get("social.lastToken"));
    }
}
