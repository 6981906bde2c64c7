package com.alipay.watch.password;

import static org.junit.Assert.assertFalse;

import app.wallet.OtpManager;

import com.alipay.watch.applock.AppLockGuideActivity;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.ui.GameWatchBindingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/** The reset of a watch the parent has unbound answers 2099: the logout steps run and binding opens. */
@RunWith(RobolectricTestRunner.class)
public class ResetUnboundTest extends ResetSetup {
    @Test
    public void resetOfAnUnboundWatchLogsOutAndOpensBinding() {
        BindHandlers.parentUnbinds(tid);
        BindSteps.awaitNext(AppLockGuideActivity.class);
        BindSteps.awaitNext(GameWatchBindingActivity.class);
        assertFalse(OtpManager.getInstance().isBound());
    }
}
