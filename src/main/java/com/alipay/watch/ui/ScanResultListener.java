/*
 * Receives camera scan events for the scan-pay screen. A result with at least one code is logged
 * with its timings, and the scanner is stopped and released. The flow then opens the network-error
 * page, returns the raw text to the caller for the social bizType, or starts code routing whose
 * reply RouteResultCallback handles. Mode and camera-height changes go to the top view when it
 * exists.
 */
package com.alipay.watch.ui;

import android.content.Intent;

import com.alipay.mobile.mascanengine.ScanResult;
import com.alipay.scansdk.ui.ToolsCaptureActivity;
import com.alipay.util.ScanConfig;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.ui.NetErrorTipsActivity;

import java.util.List;

import com.alipay.watch.common.utils.nettype.NetworkUtils;
import app.wallet.RouteManager;

/**
 * 扫描成功监听器
 */
class ScanResultListener implements ToolsCaptureActivity.ScanListener {
    ScanResultListener(ScanPayMainActivity activity) {
        this.activity = activity;
    }

    final ScanPayMainActivity activity;

    @Override
    public void onScanResult(ScanResult scanResult) {
        // Only codes[0] is used; a null result or an empty code array is ignored, and the scanner
        // is not stopped.
        if (scanResult != null && scanResult.codes != null && scanResult.codes.length >= 1) {//保证有结果
            long nowTime = System.currentTimeMillis();
            // 记录扫码数据内容
            activity.logExp(LogConfigProvider.joinKey("ScanPay", "Main", "CodeRouting", "Result"),
                    activity.clientSessionId, scanResult.codes[0].text);
            // Each duration is now minus a timestamp kept by the activity; with createTime 1000
            // and now 4000, the first value is 3000.
            activity.logExp(LogConfigProvider.joinKey("ScanPay", "Main", "CodeRouting", "Cost"),
                    nowTime - activity.createTime + "",//被调起到扫出结果的时间
                    nowTime - activity.lastVisibleTime + "",//可见到扫出结果的时间
                    nowTime - activity.scanStartTime + "",//开始扫描到扫出结果的时间
                    "" + activity.scanType + "_" + activity.engineType + "_" + activity.scanSource + "_" + ScanConfig.getInstance().isOptScanPreview());
            activity.resultReceived = true;
            if (activity.scanController != null) {
                activity.scanController.stopScan();
                activity.scanController.release();
            }
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                Intent intent = new Intent(activity, NetErrorTipsActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            String code = scanResult.codes[0].text;
            // For bizType social, result code 100 returns the code text in rawText to the caller,
            // and no routing request is made.
            if ("social".equals(activity.bizType)) {
                //此场景直接返回原始码值
                Intent intent = new Intent();
                intent.putExtra("rawText", code);
                activity.setResult(100, intent);
                activity.finish();
                return;
            }
            // RouteResultCallback keeps this listener and the code text, so its pages and payment
            // calls act on the same activity and code.
            RouteManager.getInstance().startRouteTask(activity.serverDegrade, activity.clientSessionId, code,
                    activity.getPresenter().getSessionId(), "HuaWei", "10.6.23.250110", new RouteResultCallback(this, code));
        }
    }

    @Override
    public void onScanModeChanged(int mode) {
        if (activity.topView != null) {
            activity.topView.setScanMode(mode);
        }
    }

    @Override
    public void onScpChanged(int scp) {
    }

    @Override
    public void onCameraHeightChanged(float cameraHeight, int longAxis) {
        if (activity.topView != null) {
            activity.topView.updateCameraHeight(cameraHeight);
        }
    }

    @Override
    public boolean onMultiCodes(List<String> list) {
        return false;
    }

    @Override
    public void onCutResult(boolean cutOpen, long costTime, long lightTime) {

    }
}
