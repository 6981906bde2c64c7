/*
 * Runs the card bag app on a bound watch, with the gateway handlers seeded with red packets. One
 * test covers three paths in turn: the list of given packets, the claim success page reached
 * through the app's intent action, and paging when the first page is full. The gateway rule from
 * BindSteps wraps the test.
 */
package com.alipay.watch.paybiz.kabao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.r.IdRes;

import org.json.alipay.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.PayHandlers;

/**
 * Card bag (app 30000032) on a bound watch: the red packets a parent gave are listed; its
 * RedPacketClaim action shows a claimed prize, without the share button when showShare is false.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketListActivityTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void givenRedPacketsAreListedAndAClaimShowsWithoutShare() throws Exception {
        PayRun.boundWithPocketMoney("0.00", "30.00");
        PayHandlers.addRedPacket("Bus ride", "2.00", "5.00", "2026-12-31", "3");
        PayHandlers.addRedPacket("Shop", "1.50", "3.00", "2026-12-31", "1");
        RecyclerView list = PayRun.open("30000032", null, RedPacketListActivity.class).findViewById(IdRes.rv_red_packet);
        // Waits for more items than the two packets, because the adapter holds rows besides the
        // packets; with ten packets below, position 11 is the last item waited for.
        assertTrue(Steps.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3, 10));
        StringBuilder texts = new StringBuilder();
        // Only children that have a title view are read, so other rows are skipped; the two
        // packets must come back in the order they were added.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(IdRes.tv_title);
            if (t != null) {
                texts.append(t.getText()).append('|');
            }
        }
        assertEquals("Bus ride|Shop|", texts.toString());

        JSONObject claim = new JSONObject();
        // This action makes the app open the claim success page instead of the list; showShare is
        // passed as the string false.
        claim.put("micro_intent_action", "RedPacketClaim");
        claim.put("prizeValue", "2.00");
        claim.put("showShare", "false");
        RedPacketClaimSuccessActivity prize = PayRun.open("30000032", claim, RedPacketClaimSuccessActivity.class);
        assertEquals("2.00", ((TextView) prize.findViewById(IdRes.tv_amount)).getText().toString());
        assertEquals(View.GONE, prize.findViewById(IdRes.tv_share).getVisibility());
        // With the share button gone, the confirm button takes the full width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, prize.findViewById(IdRes.tv_confirm).getLayoutParams().width);

        // eight more make a full first page of ten: at its end the list asks for page 2, which is empty, and
        // the footer follows without a load failure
        for (int i = 3; i <= 10; i++) {
            // Packets 3 to 10 bring the total to ten.
            PayHandlers.addRedPacket("Packet " + i, "1.00", "2.00", "2026-12-31", "1");
        }
        RedPacketListActivity full = PayRun.open("30000032", null, RedPacketListActivity.class);
        RecyclerView rows = full.findViewById(IdRes.rv_red_packet);
        assertTrue(Steps.waitFor(() -> {
            // Scrolls to the last item on each poll, because RecyclerView only makes holders for
            // laid-out positions; position 11 is the twelfth item, two past the ten packets.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return rows.findViewHolderForAdapterPosition(11) != null;
        }, 10));
        // A null result means the load failure text is nowhere in the window.
        assertNull(Steps.findText(full.getWindow().getDecorView(), "加载失败 请稍后再试"));
    }
}
