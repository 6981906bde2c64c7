package com.alipay.watch.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.msgcenter.resource.MsgCenterViewIds;
import com.alipay.watch.msgcenter.ui.MsgListActivity;
import com.alipay.watch.pubwelfare.WelfareRun;
import com.alipay.watch.pubwelfare.charitydonate.ui.CharityDonateDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.gateway.Gateway;
import standin.gateway.WelfareHandlers;

/** Messages (30000017): the list pages by ten, newest first; a tap marks the message read and jumps by its scheme. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {
    @Rule
    public final TestRule watch = WelfareRun.boundWatch();

    @Before
    public void postMessages() {
        for (int i = 1; i <= 12; i++) {
            WelfareHandlers.postMessage("消息" + i);
        }
    }

    private static String status(int index) {
        List<Object> messages = Gateway.state().list("notify.messages");
        return ((JSONObject) messages.get(index)).getString("msgStatus");
    }

    @Test
    public void listPagesAndTapMarksRead() {
        WelfareRun.launch("30000017");
        MsgListActivity list = WelfareRun.next(MsgListActivity.class);
        RecyclerView rv = list.findViewById(MsgCenterViewIds.rv_msg);
        // title row + the first page of ten; scrolled to its end, the list asks for the next page (two more),
        // then an empty third page ends the paging: the no-more row follows
        WelfareRun.waitFor("the end of the list", () -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return rv.getAdapter().getItemCount() == 14;
        });
        rv.scrollToPosition(0);
        WelfareRun.waitFor("the newest message's row", () -> rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        WelfareRun.waitFor("the newest message read", () -> "read".equals(status(11)));
        assertEquals("unread", status(10));
        // the message's scheme opens the charity app, which shows the message
        CharityDonateDetailActivity shown = WelfareRun.next(CharityDonateDetailActivity.class);
        assertTrue(WelfareRun.texts(shown).toString(), WelfareRun.texts(shown).contains("消息12"));
    }
}
