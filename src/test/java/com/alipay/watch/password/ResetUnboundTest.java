package com.alipay.watch.password;

import static org.junit.Assert.assertFalse;

import app.wallet.OtpManager;

import com.alipay.watch.applock.AppLockGuideActivity;
import com.alipay.watch.applock.PasswordView;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.ui.GameWatchBindingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/** The reset of a watch the parent has unbound answers 2099: the logout steps run and binding opens. */
@RunWith(RobolectricTestRunner.class)
public class ResetUnboundTest {
    private String tid;

    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Before
    public void boundWithPin() {
        tid = BindSteps.bind().tid;
        SecureStorage.putString("identity_check_pin_code", "2468");
        PasswordView lock = (PasswordView) MicroServiceManager.getInstance().getService(PasswordView.class.getName());
        lock.setInputEnabled(false);
        lock.showToast(DeviceInfo.getBrand());
        lock.showResult(MicroApplicationManager.getInstance().getTopApp(), 1, "30000001", null);
        // the app lock's guide opens; it asks for a reset token at once (an unbound watch answers 2099)
    }

    @Test
    public void resetOfAnUnboundWatchLogsOutAndOpensBinding() {
        BindHandlers.parentUnbinds(tid);
        BindSteps.awaitNext(AppLockGuideActivity.class);
        BindSteps.awaitNext(GameWatchBindingActivity.class);
        assertFalse(OtpManager.getInstance().isBound());
    }
}
