package com.alipay.watch.password;

import com.alipay.watch.applock.AppLockSetup;
import com.alipay.watch.common.utils.SecureStorage;

import org.junit.Before;

/** The reset tests' setup: a bound watch whose app lock is listed, with the PIN the wearer set before. */
public abstract class ResetSetup extends AppLockSetup {
    @Before
    public void pinSet() {
        SecureStorage.putString("identity_check_pin_code", "2468");
    }
}
