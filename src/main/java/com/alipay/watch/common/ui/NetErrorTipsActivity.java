/*
 * Deprecated activity that only shows the network error tips layout on creation and has no further
 * logic.
 */
package com.alipay.watch.common.ui;

import android.os.Bundle;

import com.alipay.watch.common.activities.PresenterActivity;
import com.alipay.watch.resource.LayoutRes;

@Deprecated
public class NetErrorTipsActivity extends PresenterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.common_net_error_tips);
    }
}
