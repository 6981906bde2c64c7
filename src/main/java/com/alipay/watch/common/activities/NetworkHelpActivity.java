/*
 * Shows the network help layout, relying on the deprecated base for a default presenter and an
 * empty createView.
 */
package com.alipay.watch.common.activities;

import android.os.Bundle;

import com.alipay.watch.resource.LayoutRes;

/**
 * 网络帮助页面
 */
public class NetworkHelpActivity extends PresenterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_network_help);
    }
}
