/*
 * Click handler for NFCPayErrorActivity that starts NFCScanActivity and then finishes the error
 * activity, replacing the error screen with the scan screen.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.view.View;

class NFCPayErrorClickListener implements View.OnClickListener {
    final NFCPayErrorActivity activity;

    NFCPayErrorClickListener(NFCPayErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent main = new Intent(activity, NFCScanActivity.class);
        activity.startActivity(main);
        activity.finish();
    }
}
