package com.alipay.watch.applock;

import android.app.Activity;

import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.micro.app.MicroApplicationManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;

/** The app lock tests' setup: a bound watch whose app lock (service PasswordView) is active for this watch's brand. */
public abstract class AppLockSetup {
    private PasswordView lock;
    private MicroContext context;

    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Before
    public void lockActive() {
        BindSteps.bind();
        context = MicroApplicationManager.getInstance().getTopApp();
        lock = (PasswordView) MicroServiceManager.getInstance().getService(PasswordView.class.getName());
        lock.setInputEnabled(false);
        lock.showToast(DeviceInfo.getBrand());
        lock.showErrorMessage("");
    }

    /** Opens the home app through the lock, as the binding page and the launcher do. */
    void enterHome() {
        lock.showInputPage();
        lock.showResult(context, 1, "30000001", null);
    }

    static void type(Activity keypad, String pin) {
        int[] keys = {PasswordViewIds.key_num_0, PasswordViewIds.key_num_1, PasswordViewIds.key_num_2, PasswordViewIds.key_num_3,
                PasswordViewIds.key_4, PasswordViewIds.key_num_5, PasswordViewIds.key_num_6, PasswordViewIds.key_num_7,
                PasswordViewIds.key_num_8, PasswordViewIds.key_num_9};
        for (char c : pin.toCharArray()) {
            BindSteps.click(keypad, keys[c - '0']);
        }
    }
}
