/*
 * Scan listener for QuizScanActivity. The first decoded code ends scanning and is returned to the
 * caller. Changes of scan mode and camera height are forwarded to the activity's top view.
 */
package com.alipay.watch.quiz;

import android.content.Intent;

import com.alipay.watch.common.utils.nettype.NetworkUtils;

import com.alipay.mobile.mascanengine.ScanResult;
import com.alipay.scansdk.ui.ToolsCaptureActivity;
import com.alipay.watch.common.ui.NetErrorTipsActivity;

import java.util.List;

class QuizScanCallback implements ToolsCaptureActivity.ScanListener {

    final QuizScanActivity activity;

    QuizScanCallback(QuizScanActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScanResult(ScanResult scanResult) {
        // Empty results return before decoding is paused or the scanner is stopped.
        if (null == scanResult || null == scanResult.codes || scanResult.codes.length < 1){
            return ;
        }
        // decodingPaused is set, and the controller is stopped and released, on both exits below.
        this.activity.decodingPaused = true;
        if (this.activity.scanController != null){
            this.activity.scanController.stopScan();
            this.activity.scanController.release();
        }
        // Without network, the activity opens the network-error screen and finishes with no result
        // set.
        if (!NetworkUtils.isNetworkAvailable(this.activity)){
            Intent errorIntent = new Intent(this.activity, NetErrorTipsActivity.class);
            this.activity.startActivity(errorIntent);
            this.activity.finish();
            return;
        }
        String text = scanResult.codes[0].text;
        // Only codes[0] is used; the caller receives result code 100 with the text under
        // "rawText".
        this.activity.setResult(100, new Intent().putExtra("rawText", text));
        this.activity.finish();
    }

    @Override
    public boolean onMultiCodes(List<String> list) {
        return false;
    }

    @Override
    public void onScpChanged(int code) {

    }

    @Override
    public void onScanModeChanged(int code) {
        if (this.activity.topView != null){
            this.activity.topView.setScanMode(code);
        }
    }

    @Override
    public void onCameraHeightChanged(float value, int code) {
        // The code argument is not used.
        if (this.activity.topView != null){
            this.activity.topView.updateCameraHeight(value);
        }
    }

    @Override
    public void onCutResult(boolean flag, long first, long second) {

    }
}
