/*
 * Covers loading on the member point screens against gateway handlers: paging of the record list
 * through its presenter, and the first load of the sign-in page and the sign-in ranking page. The
 * activities are built directly with Robolectric, not launched through the app, and the tests read
 * the presenter's records, loading and hasMore state.
 */
package com.alipay.watch.point.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.Steps;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.point.ui.PointRecordListActivity;
import com.alipay.watch.member.point.ui.PointSignInActivity;
import com.alipay.watch.member.point.ui.PointSignInRankingActivity;
import com.alipay.watch.point.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import standin.gateway.Gateway;
import standin.gateway.MemberHandlers;

/** Record list: pages of ten, the next page asked from the oldest shown record of each direction, until none is left. */
@RunWith(RobolectricTestRunner.class)
public class PointRecordPagingTest {
    @Test
    public void pagesFollowTheCursorsOfBothDirections() {
        MemberRun.gateway();
        for (int i = 1; i <= 12; i++) {
            // Twelve records: every third is -5 and the rest are +10; records 1 to 6 fall in one
            // month and 7 to 12 in the next, so the pages cross both months.
            MemberHandlers.addRecord(i % 3 == 0 ? -5 : 10, "记录" + i, (i <= 6 ? "2026-11-" : "2026-12-") + String.format("%02d", i) + " 10:00");
        }
        PointRecordListActivity page = Robolectric.buildActivity(PointRecordListActivity.class).setup().get();
        PointRecordListPresenter presenter = page.getPresenter();
        // The first page holds the newest ten, record 12 down to record 3, and loading must be
        // finished before the next page is asked for.
        assertTrue(Steps.waitFor(() -> presenter.records.size() == 10 && !presenter.loading.get(), 10));
        assertEquals("记录12", presenter.records.get(0).memo);
        assertEquals("记录3", presenter.records.get(9).memo);
        // Collects the adapter's insert notices from this point on, so only the next page's insert
        // is recorded.
        List<String> inserted = Steps.insertions(((RecyclerView) page.findViewById(R.id.rv_record_list)).getAdapter());

        // Scrolling with false fetches the next page; afterwards the presenter's records hold only
        // that page: the two left, records 2 and 1.
        presenter.onScrolled(false);
        assertTrue(Steps.waitFor(() -> presenter.records.size() == 2 && !presenter.loading.get(), 10));
        assertEquals("记录2", presenter.records.get(0).memo);
        assertEquals("记录1", presenter.records.get(1).memo);
        assertEquals(Collections.singletonList("inserted 11 2"), inserted); // after the title and the ten shown

        // A third request finds nothing left, so hasMore turns false and loading ends.
        presenter.onScrolled(false);
        assertTrue(Steps.waitFor(() -> !presenter.hasMore.get(), 10));
        assertFalse(presenter.loading.get());
    }

    @Test
    public void signInStatusShowsWithoutTheSpinner() {
        MemberRun.gateway();
        // The sign-in answer is replaced so the points shown are known: 5.
        Gateway.on("alipay.mobile.payinnovation.alipaymember.querySignInPoints", (op, a, s) ->
                new JSONObject().fluentPut("success", true).fluentPut("signinSumDay", 3).fluentPut("signinPoint", 5));
        PointSignInActivity page = Robolectric.buildActivity(PointSignInActivity.class).setup().get();
        TextView points = page.findViewById(R.id.tv_point);
        assertTrue(Steps.waitFor(() -> "5".equals(points.getText().toString()), 10));
        // The last dialog shown must already be closed when the points appear.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Crash: the sign-in ranking lays out its rows before its first page (or without one) has come. */
    @Test
    public void signInRankingOpensBeforeItsFirstPage() {
        MemberRun.gateway();
        PointSignInRankingActivity page = Robolectric.buildActivity(PointSignInRankingActivity.class).setup().get();
        Steps.idle(500);
        // Any laid-out child proves the list drew rows before its first page arrived.
        assertTrue(((RecyclerView) page.findViewById(R.id.rv_list)).getChildCount() > 0);
    }
}
