/*
 * Drives the points home on a bound watch: payment bubbles are claimed, then the claimed total is
 * checked in the home's header and the records list, and points are spent in the mall. Each test
 * goes through claim, which earns the points with the member handlers before the launch so the
 * home finds them on its first load. close finishes every activity after each test so the next one
 * starts from an empty stack.
 */
package com.alipay.watch.member.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.Steps;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.point.ui.PointHomeActivity;
import com.alipay.watch.member.point.ui.PointMallActivity;
import com.alipay.watch.member.point.ui.PointRecordListActivity;
import com.alipay.watch.member.skin.ui.ExChangeSkinConfirmActivity;
import com.alipay.watch.member.skin.ui.ExchangeSkinResultActivity;
import com.alipay.watch.point.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.MemberHandlers;

/** Points (30000022) on a bound watch: payments left bubbles; a tap claims them; the records and the mall follow. */
@RunWith(RobolectricTestRunner.class)
public class PointHomeTest {
    @After
    public void close() {
        Steps.closeAll();
    }

    /** Opens the points home past its first-run guide and claims the bubbles the payments left. */
    private static PointHomeActivity claim(long... points) {
        MemberRun.boundWatch();
        // Each payment leaves one bubble, so points.length is the number of bubbles waited for
        // below.
        for (long p : points) {
            MemberHandlers.earnPoints(p, "付款");
        }
        SharedPrefsUtils.putBoolean("open_guide_storage", "30000022", true); // the first-run guide was seen
        PointHomeActivity home = MemberRun.launch("30000022", PointHomeActivity.class, null);
        RelativeLayout bubbles = home.findViewById(R.id.rl_points);
        // Waits, with a limit of 10, for the bubble container to hold one child per payment:
        // claim(20, 17) waits for two.
        assertTrue(Steps.waitFor(() -> bubbles.getChildCount() == points.length, 10));
        // A single click on the container claims every bubble at once, not one bubble per click.
        bubbles.performClick();
        return home;
    }

    @Test
    public void claimedPointsShowInTheRecordsHeader() {
        PointHomeActivity home = claim(20, 17);
        TextView sum = home.findViewById(R.id.tv_point_sum);
        // The header shows the sum of the claimed bubbles: 20 + 17 = 37.
        assertTrue(Steps.waitFor(() -> "37".equals(sum.getText().toString()), 10));
        assertTrue(MemberRun.shows("领取成功，支付可得更多积分哦"));
        MemberRun.tap("明细");
        PointRecordListActivity records = MemberRun.await(PointRecordListActivity.class);
        assertTrue(MemberRun.shows("+17"));
        // The records page shows the same 37 in its own header.
        assertEquals("37", ((TextView) records.findViewById(R.id.tv_point_sum)).getText().toString());
    }

    @Test
    public void mallItemIsExchanged() {
        claim(40);
        assertTrue(MemberRun.shows("领取成功，支付可得更多积分哦"));
        MemberRun.tap("商城");
        MemberRun.await(PointMallActivity.class);
        MemberRun.tap("星空");
        MemberRun.tap("30积分兑换");
        MemberRun.await(ExChangeSkinConfirmActivity.class);
        MemberRun.tap("兑换");
        MemberRun.await(ExchangeSkinResultActivity.class);
        assertTrue(MemberRun.shows("消耗30积分"));
        // The 40 claimed minus the 30 the skin costs leaves a balance of 10.
        assertEquals(10L, MemberHandlers.balance());
    }
}
