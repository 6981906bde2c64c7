/*
 * Error screen that overrides ErrorActivity's close hook with an empty body.
 */
package com.alipay.watch.ui;

import com.alipay.watch.common.ui.error.ErrorActivity;

public class SchemeNonsupportActivity extends ErrorActivity {
    @Override
    public void onClose() {
    }
}
