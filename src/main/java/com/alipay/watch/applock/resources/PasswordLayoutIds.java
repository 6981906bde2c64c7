/*
 * Layout resource ids for the app-lock and password screens, copied once from the generated R
 * class in the static block; AppLockGuideActivity passes applock_guide to setContentView. As blank
 * finals set in an initializer, these are not compile-time constants, and each needs exactly one
 * assignment in that block.
 */
package com.alipay.watch.applock.resources;

import com.eg.android.AlipayGphone.x.R;

/**
 * 页面布局文件资源Id
 *
 */
public final class PasswordLayoutIds {
    public static final int applock_guide;

    public static final int password_check_fail;

    public static final int password_init_fail;

    public static final int password_init_input;

    public static final int password_init_success;

    public static final int password_init_welcome;

    public static final int password_lock_guide;

    public static final int password_reset;

    static {
        applock_guide = R.layout.applock_guide;
        password_check_fail = R.layout.password_check_fail;
        password_init_fail = R.layout.password_init_fail;
        password_init_input = R.layout.password_init_input;
        password_init_success = R.layout.password_init_success;
        password_init_welcome = R.layout.password_init_welcome;
        password_lock_guide = R.layout.password_lock_guide;
        password_reset = R.layout.password_reset;
    }
}
