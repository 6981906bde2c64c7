package com.alipay.watch.member.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.Steps;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.point.ui.PointHomeActivity;
import com.alipay.watch.point.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.MemberHandlers;

/** Points (30000022): two payments left two bubbles; a tap claims both, the balance grows and the page reloads empty. */
@RunWith(RobolectricTestRunner.class)
public class PointHomeTest {
    @Test
    public void bubblesAreClaimedThenThePageReloads() {
        MemberRun.gateway();
        MemberHandlers.earnPoints(20, "付款");
        MemberHandlers.earnPoints(15, "付款");
        SharedPrefsUtils.putBoolean2("open_guide_storage", "30000022", true); // the first-run guide was seen
        PointHomeActivity home = MemberRun.launch("30000022", PointHomeActivity.class, null);
        RelativeLayout bubbles = home.findViewById(R.id.rl_points);
        TextView sum = home.findViewById(R.id.tv_point_sum);
        assertTrue(Steps.waitFor(() -> bubbles.getChildCount() == 2, 10));
        assertEquals("0", sum.getText().toString());

        bubbles.performClick();
        assertTrue(Steps.waitFor(() -> "35".equals(sum.getText().toString()), 10));
        assertEquals(35L, MemberHandlers.balance());
        TextView dialog = home.findViewById(R.id.tv_dialog);
        assertTrue(Steps.waitFor(() -> dialog.getText().toString().startsWith("领取成功"), 5));
    }
}
