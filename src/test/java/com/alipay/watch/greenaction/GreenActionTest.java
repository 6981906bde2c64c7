package com.alipay.watch.greenaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenTickRes;
import com.alipay.watch.forest.ui.ForestRun;
import com.alipay.watch.sdk.Callback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.gateway.ForestHandlers;
import standin.gateway.Gateway;

/** Job 8 (green action, 30000011): an action is ticked once a day through GreenActionManager. */
@RunWith(RobolectricTestRunner.class)
public class GreenActionTest {
    @After
    public void tearDown() {
        ForestRun.closeAll();
    }

    @Test
    public void actionIsTickedOncePerDay() {
        Gateway.start();
        Gateway.state().put("forest", null);
        List<GreenTickRes> answers = new ArrayList<>();
        Callback.Listener<GreenTickRes> listener = new Callback.Listener<GreenTickRes>() {
            @Override
            public void onSuccess(GreenTickRes res) {
                answers.add(res);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                answers.add(null);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        };
        GreenActionManager.getInstance().tickAction(listener, "A1", "DIET");
        ForestRun.waitUntil(() -> answers.size() == 1);
        GreenActionManager.getInstance().tickAction(listener, "A1", "DIET");
        ForestRun.waitUntil(() -> answers.size() == 2);
        assertTrue(answers.get(0).success);
        assertFalse(answers.get(1).success);
        assertEquals(1, ForestHandlers.forest(Gateway.state()).greenTotal);
    }
}
