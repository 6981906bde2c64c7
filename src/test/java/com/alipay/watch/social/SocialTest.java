package com.alipay.watch.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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

import standin.gateway.Gateway;
import standin.gateway.WelfareHandlers;

/** Friends (30000018): the watch shows its QR code, a friend applies, the watch accepts or rejects. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    @Rule
    public final TestRule gateway = Steps.gateway();

    @Before
    public void waitOutTapThrottle() throws InterruptedException {
        Thread.sleep(2100); // the add buttons ignore taps within two seconds of the last one
    }

    private SocialAddByOtherActivity showQrCode() {
        WelfareRun.launch("30000018");
        SocialAddMainActivity main = WelfareRun.next(SocialAddMainActivity.class);
        WelfareRun.waitFor("the add buttons", () -> main.findViewById(R.id.btn_add_by_qrcode) != null
                && main.findViewById(R.id.btn_add_by_qrcode).hasOnClickListeners());
        main.findViewById(R.id.btn_add_by_qrcode).performClick();
        return WelfareRun.next(SocialAddByOtherActivity.class);
    }

    private static String friendName(int index) {
        return ((JSONObject) WelfareHandlers.friends().get(index)).getString("name");
    }

    @Test
    public void friendAppliesByQrCodeAndIsAccepted() {
        showQrCode();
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
    public void expiredQrCodeIsRenewed() {
        Gateway.state().put("social.tokenSeconds", 1);
        showQrCode();
        String first = Gateway.state().get("social.lastToken");
        WelfareRun.waitFor("a new code", () -> !first.equals(Gateway.state().get("social.lastToken")));
        assertNotEquals(first, Gateway.state().get("social.lastToken"));
    }
}
