/*
 * Reuses the scan SDK's capture screen and, once the base onCreate has run, installs a
 * ScanToAddCallback as its scan listener.
 */
package com.alipay.watch.social;

import android.os.Bundle;

import com.alipay.scansdk.ui.ToolsCaptureActivity;

public class ScanToAddActivity extends ToolsCaptureActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanListener = new ScanToAddCallback(this);
    }
}
