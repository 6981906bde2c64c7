/*
 * Receives messages from NfcReader, writes each one to the debug log and passes it to
 * NFCScanActivity.handleScanResult.
 */
package com.alipay.watch.ui;

import app.nfc.NfcReader;

import com.alipay.watch.common.utils.DebugLog;

class NFCScanMessageListener implements NfcReader.MessageListener {
    final NFCScanActivity activity;

    NFCScanMessageListener(NFCScanActivity nFCScanActivity) {
        this.activity = nFCScanActivity;
    }

    @Override
    public void onMessage(String message) {
        DebugLog.logDebug("onMessage" + message);
        this.activity.handleScanResult(message);
    }
}
