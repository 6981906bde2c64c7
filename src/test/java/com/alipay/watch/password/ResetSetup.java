package com.alipay.watch.password;

import com.alipay.watch.applock.PasswordView;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.micro.app.MicroApplicationManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;

/** The reset tests' setup: a bound watch with a PIN whose app lock opens its guide on entering home. */
public abstract class ResetSetup {
    String tid;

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
}
