package com.alipay.watch.member.skin;

import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.skin.ui.ExchangeSkinResultActivity;
import com.alipay.watch.member.skin.ui.SkinCenterActivity;
import com.alipay.watch.member.skin.ui.SkinDetailActivity;
import com.alipay.watch.skin.SkinManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Skin center (30000025) on a bound watch: past the first-run tips a skin's row opens its detail, the free
 * skin is exchanged, and back on the detail it is downloaded and applied.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinCenterTest {
    @After
    public void close() {
        Steps.closeAll();
    }

    @Test
    public void skinIsExchangedDownloadedAndApplied() {
        MemberRun.boundWatch();
        MemberRun.launch("30000025", SkinCenterActivity.class, null);
        MemberRun.tap("知道了");
        assertTrue(MemberRun.shows("推荐"));
        MemberRun.tap("清新蓝");
        MemberRun.await(SkinDetailActivity.class);
        MemberRun.tap("0积分兑换");
        MemberRun.await(ExchangeSkinResultActivity.class);
        assertTrue(MemberRun.shows("兑换成功"));
        MemberRun.tap("查看");
        MemberRun.await(SkinDetailActivity.class);
        MemberRun.tap("使用");
        assertTrue(Steps.waitFor(() -> "skin_free".equals(SkinManager.getInstance().getCurrentSkinId()), 10));
    }
}
