package com.alipay.watch.pubwelfare;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.phone.mrpc.core.x;
import com.alipay.watch.Steps;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.ui.PubWelfareHomeActivity;

import gateway.client.framework.service.annotation.rpc.RpcAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Welfare home (30000016) in try-out mode: the code's own MockRpcService answers, no gateway runs. */
@RunWith(RobolectricTestRunner.class)
public class PubWelfareHomeTest {
    @After
    public void leaveTryOut() {
        Steps.closeAll();
        x.a(RpcAction.class, null);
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
