/*
 * Click handler in NFCScanActivity that opens NFCFindDeviceCodeActivity; the scan screen is not
 * finished, so it stays open underneath.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.view.View;

class NFCScanFindDeviceListener implements View.OnClickListener {
    final NFCScanActivity activity;

    NFCScanFindDeviceListener(NFCScanActivity nFCScanActivity) {
        this.activity = nFCScanActivity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, NFCFindDeviceCodeActivity.class));
    }
}
