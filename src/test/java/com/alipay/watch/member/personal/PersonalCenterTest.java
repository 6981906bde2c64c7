package com.alipay.watch.member.personal;

import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.personal.ui.PersonalCenterActivity;
import com.alipay.watch.member.personal.ui.PersonalInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.gateway.BindHandlers;
import standin.gateway.GameHandlers;
import standin.gateway.Gateway;
import standin.gateway.Handler;

/** Personal center (30000027) on a bound watch: the bound account's name and the catalogue's entries; an entry opens its app. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    @After
    public void close() {
        Steps.closeAll();
    }

    @Test
    public void showsTheBoundAccountsNames() {
        BindHandlers.Account account = MemberRun.boundWatch();
        GameHandlers.addBoothApp("personal_center_main_v2,30000028,个人信息");
        MemberRun.launch("30000027", PersonalCenterActivity.class, null);
        assertTrue(MemberRun.shows(account.nickName));
        assertTrue(MemberRun.shows("已完善 50%"));
        MemberRun.tap("个人信息");
        MemberRun.await(PersonalInfoActivity.class);
        assertTrue(MemberRun.shows(account.userId));
        assertTrue(MemberRun.shows("未完成认证"));
        // the booth's entry is replaced; opened again, the center shows its cached entry, then the app center's
        // answer (after the account's) brings the new one
        Steps.top().onBackPressed();
        MemberRun.await(PersonalCenterActivity.class).onBackPressed();
        GameHandlers.setBoothApps("personal_center_main_v2", List.of(GameHandlers.app("30000022", "积分")));
        Handler configs = Gateway.handler("com.alipay.payinnovation.watchAppCenter.queryAppConfigs");
        Gateway.on("com.alipay.payinnovation.watchAppCenter.queryAppConfigs", (op, a, s) -> {
            Thread.sleep(1000);
            return configs.handle(op, a, s);
        });
        MemberRun.launch("30000027", PersonalCenterActivity.class, null);
        assertTrue(MemberRun.shows("积分"));
    }
}
