/*
 * Scanner listener for ScanToAddActivity. The first decoded code stops and releases the camera
 * controller, then either shows a network-error screen or returns the code text to the caller.
 * Mode and camera-height changes go to the top view when it exists.
 */
package com.alipay.watch.social;

import android.content.Intent;

import com.alipay.watch.common.utils.nettype.NetworkUtils;

import com.alipay.mobile.mascanengine.ScanResult;
import com.alipay.scansdk.ui.ToolsCaptureActivity;
import com.alipay.watch.common.ui.NetErrorTipsActivity;

import java.util.List;

class ScanToAddCallback implements ToolsCaptureActivity.ScanListener {
    final ScanToAddActivity activity;

    ScanToAddCallback(ScanToAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScanResult(ScanResult scanResult) {
        // Results with no codes are ignored and scanning goes on.
        if(scanResult != null && scanResult.codes != null
                && scanResult.codes.length >= 1) {
            // Set before the controller is stopped so no second result is handled while the
            // activity closes.
            this.activity.decodingPaused = true;

            if (this.activity.scanController != null) {
                this.activity.scanController.stopScan();
                this.activity.scanController.release();
            }

            // The camera is released before this check, so both the error path and the success
            // path leave without holding the camera.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                Intent intent = new Intent(activity, NetErrorTipsActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }

            // Only the first code is used when several are decoded.
            String rawText = scanResult.codes[0].text;

            // Result code 100 with a "rawText" extra, the same result SocialInputActivity returns,
            // so the caller handles typed and scanned codes alike.
            activity.setResult(100, new Intent().putExtra("rawText", rawText));
            activity.finish();
        }
    }

    @Override
    public void onScpChanged(int state) {

    }

    @Override
    public void onScanModeChanged(int value) {
        if (activity.topView != null) {
            this.activity.topView.setScanMode(value);
        }
    }

    @Override
    public void onCameraHeightChanged(float scale, int maxZoom) {
        if (activity.topView != null) {
            this.activity.topView.updateCameraHeight(scale);
        }
    }

    @Override
    public void onCutResult(boolean poly, long time, long date) {

    }

    @Override
    public boolean onMultiCodes(List<String> permissions) {
        return false;
    }
}
