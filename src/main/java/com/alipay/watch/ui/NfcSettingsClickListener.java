/*
 * Click handler in NFCPermissionEnnableActivity that opens the system NFC settings and then
 * finishes the activity.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.view.View;

class NfcSettingsClickListener implements View.OnClickListener {
    final NFCPermissionEnnableActivity activity;

    NfcSettingsClickListener(NFCPermissionEnnableActivity nFCPermissionEnnableActivity) {
        this.activity = nFCPermissionEnnableActivity;
    }

    public void onClick(View view) {
        // If no activity handles the NFC settings action, startActivity throws and the general
        // settings screen opens instead; finish runs after either path.
        try {
            this.activity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
        } catch (Throwable e) {
            this.activity.startActivity(new Intent("android.settings.SETTINGS"));
        }
        this.activity.finish();
    }
}
