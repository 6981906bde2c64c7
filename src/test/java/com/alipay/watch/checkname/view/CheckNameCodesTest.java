/*
 * Drives the name-check app end to end on a bound watch whose certified name the test gateway
 * holds. The app is launched by id onto the guide page and a name is typed key by key twice. The
 * first attempt is wrong and must reach the error page, whose OK button leads back to the guide.
 * The second, correct attempt must show the pass text.
 */
package com.alipay.watch.checkname.view;

import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.common.ui.error.ErrorActivity;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.verify.ui.CheckNameActivity;
import com.alipay.watch.member.verify.ui.CheckNameGuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.MemberHandlers;

/**
 * Name check (30000029) on a bound watch whose real name the parent certified: a wrong name shows the
 * error page, back on the guide the right one passes.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckNameCodesTest {
    @After
    public void close() {
        // Closes every screen the test opened so the next test starts with none.
        Steps.closeAll();
    }

    @Test
    public void wrongNameFailsThenTheRightOnePasses() {
        MemberRun.boundWatch();
        MemberHandlers.certifyName("王小明");
        MemberRun.launch("30000029", CheckNameGuideActivity.class, null);
        MemberRun.tap("去认证");
        MemberRun.await(CheckNameActivity.class);
        MemberRun.tap("王");
        MemberRun.tap("小");
        // The third character differs from the certified name, so this attempt must fail.
        MemberRun.tap("红");
        MemberRun.tap("确定");
        MemberRun.await(ErrorActivity.class);
        MemberRun.tap("OK");
        // Dismissing the error returns to the guide, not the input page, so the guide's button has
        // to be tapped again below.
        MemberRun.await(CheckNameGuideActivity.class);
        MemberRun.tap("去认证");
        MemberRun.await(CheckNameActivity.class);
        MemberRun.tap("王");
        MemberRun.tap("小");
        MemberRun.tap("明");
        MemberRun.tap("确定");
        assertTrue(MemberRun.shows("验证通过！"));
    }
}
