package com.alipay.watch.member.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.watch.Steps;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.personal.ui.PersonalInfoActivity;
import com.alipay.watch.personalcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Personal info (30000028): the profile comes from the account info; a number not bound yet is offered for binding. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    @Test
    public void profileIsShown() {
        MemberRun.gateway();
        PersonalInfoActivity page = MemberRun.launch("30000028", PersonalInfoActivity.class, null);
        TextView nickname = page.findViewById(R.id.tv_nickname_content);
        assertTrue(Steps.waitFor(() -> "小宝".equals(nickname.getText().toString()), 10));
        assertEquals("王小明", ((TextView) page.findViewById(R.id.tv_realname_content)).getText().toString());
        assertEquals("未绑定", ((TextView) page.findViewById(R.id.tv_phone_number_content)).getText().toString());
    }
}
