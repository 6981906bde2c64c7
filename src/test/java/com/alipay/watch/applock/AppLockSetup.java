package com.alipay.watch.applock;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.watch.Steps;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.device.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;

import standin.config.ConfigServer;

/**
 * The app lock tests' setup: the wearable config lists this watch's brand for the app lock; the launcher
 * downloads it, the watch is bound on the binding page the launcher opens, and from the next start
 * (relaunch: NetworkManager reads the cached config when it is created) the launcher opens home through
 * the app lock.
 */
public abstract class AppLockSetup {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Before
    public void boundWithTheAppLockListed() throws Exception {
        String config = "{\"appLockChannelWhiteList\":\"" + DeviceInfo.getBrand() + "\"}";
        ConfigServer.publish(config);
        BindSteps.launch();
        BindSteps.bind();
        assertTrue(Steps.settleUntil(() -> config.equals(SharedPrefsUtils.getString("remote_data_cache", "wearable_config", "")), 20));
    }

    @After
    public void stopConfig() {
        ConfigServer.stop();
    }

    /** The next start of the app; returns the page of that class once the host runs it on top. */
    public static <T extends Activity> T relaunchTo(Class<T> page) {
        BindSteps.relaunch();
        return awaitTop(page);
    }

    public static <T extends Activity> T awaitTop(Class<T> page) {
        assertTrue(page.getSimpleName(), Steps.settleUntil(() -> page.isInstance(Steps.top()), 30));
        return page.cast(Steps.top());
    }

    public static void tap(Activity page, int id) {
        Steps.tap(page.findViewById(id));
        Steps.settle(0.5);
    }

    public static void type(Activity keypad, String pin) {
        int[] keys = {PasswordViewIds.key_num_0, PasswordViewIds.key_num_1, PasswordViewIds.key_num_2, PasswordViewIds.key_num_3,
                PasswordViewIds.key_4, PasswordViewIds.key_num_5, PasswordViewIds.key_num_6, PasswordViewIds.key_num_7,
                PasswordViewIds.key_num_8, PasswordViewIds.key_num_9};
        for (char c : pin.toCharArray()) {
            Steps.tap(keypad.findViewById(keys[c - '0']));
        }
        Steps.settle(0.5);
    }
}
