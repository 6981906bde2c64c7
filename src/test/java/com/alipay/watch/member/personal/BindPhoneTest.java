package com.alipay.watch.member.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alipay.watch.Steps;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.personal.ui.BindPhoneNumActivity;
import com.alipay.watch.member.personal.ui.PersonalInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.BindHandlers;
import standin.gateway.MemberHandlers;

/** Personal info (30000028) on a bound watch: its bind button asks consent, then the SIM's number is bound through the mobile order. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    @After
    public void close() {
        Steps.closeAll();
    }

    @Test
    public void simNumberIsBoundFromPersonalInfo() {
        BindHandlers.Account account = MemberRun.boundWatch();
        Steps.sim("+8613800000000"); // the SIM of the watch (device stand-in)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION); // the wearer allows what the page asks for

        MemberRun.launch("30000028", PersonalInfoActivity.class, null);
        MemberRun.tap("绑定手机号");
        MemberRun.tap("同意");
        MemberRun.await(BindPhoneNumActivity.class);
        MemberRun.tap("绑定此号码");
        assertTrue(MemberRun.shows("绑定成功"));
        assertEquals("13800000000", MemberHandlers.profile(account.tid).getString("phoneNumber"));
    }
}
