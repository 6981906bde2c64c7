package com.alipay.watch.member.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.personal.ui.PersonalCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.Gateway;
import standin.gateway.MemberHandlers;

/** Personal center (30000027): the account info it loads is kept in secure storage for the other pages. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    @Test
    public void accountInfoIsCached() {
        MemberRun.gateway();
        String avatar = MemberHandlers.profile(Gateway.state()).getString("avatarUrl");
        PersonalCenterManager.getInstance().clearCache();
        MemberRun.launch("30000027", PersonalCenterActivity.class, null);
        assertTrue(Steps.waitFor(() -> avatar.equals(PersonalCenterManager.getInstance().getChildAvatarUrl()), 10));
        assertEquals("小宝", PersonalCenterManager.getInstance().getLocalUserInfo().childInfo.nickName);
    }
}
