package com.alipay.watch.pubwelfare;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.Steps;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.ui.PubWelfareHomeActivity;
import com.alipay.watch.resource.IdRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.gateway.GameHandlers;

/** Welfare home (30000016): the agreement confirmed opens the home; in try-out mode the code's own MockRpcService answers. */
@RunWith(RobolectricTestRunner.class)
public class PubWelfareHomeTest {
    @Rule
    public final TestRule watch = WelfareRun.boundWatch();

    @Test
    public void confirmedAgreementOpensTheHome() {
        GameHandlers.addBoothApp("30000015,30000007,行走捐"); // the welfare booth's catalogue
        WelfareRun.launch("30000016");
        PubWelfareHomeActivity home = WelfareRun.next(PubWelfareHomeActivity.class);
        View confirm = home.findViewById(IdRes.tv_confirm);
        WelfareRun.waitFor("the agreement", () -> confirm.isShown() && confirm.hasOnClickListeners());
        confirm.performClick();
        RecyclerView list = home.findViewById(ViewIds.rv_pub_welfare);
        // header + the booth's one app (steps donate)
        WelfareRun.waitFor("the welfare home", () -> list.isShown() && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void tryOutShowsTheWelfareApps() {
        WelfareRun.launch("30000016");
        ActivityController<PubWelfareHomeActivity> controller =
                Steps.host(Robolectric.buildActivity(PubWelfareHomeActivity.class, WelfareRun.nextIntent(PubWelfareHomeActivity.class)));
        controller.get().onClose(); // what the try-out lifecycle does for a try-out screen
        PubWelfareHomeActivity home = controller.setup().get();
        RecyclerView list = home.findViewById(ViewIds.rv_pub_welfare);
        // header + the booth's one app (steps donate)
        WelfareRun.waitFor("the welfare apps", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
