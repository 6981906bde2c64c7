/*
 * Shows the shared error-tips layout and binds its confirm button to a CloseErrorTipsListener that
 * holds this activity.
 */
package com.alipay.watch.ui;

import android.os.Bundle;

import com.eg.android.AlipayGphone.x.R;

/**
 * Global errorTips Activity
 */
public class CommonErrorTipsActivity extends BindingBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_error_tips_layout);
        findViewById(R.id.fail_confirm).setOnClickListener(new CloseErrorTipsListener(this));
    }
}
