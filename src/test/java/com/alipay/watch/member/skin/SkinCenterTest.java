package com.alipay.watch.member.skin;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.Steps;
import com.alipay.watch.feature.R;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.member.skin.ui.SkinCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Skin center (30000025): the entry opens the ALL tab; past the first-run tips it lists the served skins and the "no more" footer. */
@RunWith(RobolectricTestRunner.class)
public class SkinCenterTest {
    @Test
    public void allTabListsTheSkins() {
        MemberRun.gateway();
        SkinCenterActivity page = MemberRun.launch("30000025", SkinCenterActivity.class, null);
        page.findViewById(R.id.confirm).performClick(); // the first-run tips
        assertTrue(Steps.waitFor(() -> {
            RecyclerView tab = page.getChildRecycler();
            return tab != null && tab.getAdapter() != null && tab.getAdapter().getItemCount() == 4;
        }, 10));
    }
}
