package com.alipay.watch.member.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.alipay.watch.Steps;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.personal.ui.BindPhoneNumActivity;
import com.alipay.watch.personalcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.gateway.Gateway;
import standin.gateway.MemberHandlers;

/** Personal info (30000028): the SIM's number is bound through the mobile order (carrier check, then bind). */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    @Test
    public void simNumberIsBound() {
        MemberRun.gateway();
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number("+8613800000000"); // the SIM of the watch (device stand-in)
        shadowOf(tm).setSimOperator("46000");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ReflectionHelpers.setField(cm.getActiveNetworkInfo(), "mTypeName", "MOBILE"); // Robolectric's network has no type name
        shadowOf(cm.getActiveNetworkInfo()).setExtraInfo("cmnet"); // mobile data through the carrier's APN
        BindPhoneNumActivity page = Robolectric.buildActivity(BindPhoneNumActivity.class).setup().get();
        page.findViewById(R.id.phone_num_btn_bind).performClick();
        View result = page.findViewById(R.id.state_tip_view);
        assertTrue(Steps.waitFor(() -> result.getVisibility() == View.VISIBLE, 10));
        assertEquals("13800000000", MemberHandlers.profile(Gateway.state()).getString("phoneNumber"));
    }
}
