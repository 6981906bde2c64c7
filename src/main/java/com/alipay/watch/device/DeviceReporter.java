/*
 * Singleton that fills the global AppInfo RPC fields and sends a device report only when the
 * terminal id or app version differs from the last pair recorded after a successful report.
 */
package com.alipay.watch.device;

import android.text.TextUtils;

import app.wallet.OtpManager;

import com.alipay.watch.common.rpc.AppInfo;
import com.alipay.watch.common.rpc.RpcClient;
import com.alipay.watch.common.utils.SharedPrefsUtils;

public class DeviceReporter {
    /**
     * These keys and the file name are repeated as literals in ReportCallback, which writes them,
     * so both must change together.
     */
    private static final String KEY_APP_VERSION = "version";
    private static final String KEY_REPORTED_TID = "tid";
    private static final String REPORT_PREFS_NAME = "device_report";
    private static DeviceReporter instance;

    public static DeviceReporter getInstance() {
        DeviceReporter deviceReporter;
        // Lazy creation under the class lock, so concurrent callers share one instance.
        synchronized (DeviceReporter.class) {
            if (instance == null) {
                instance = new DeviceReporter();
            }
            deviceReporter = instance;
        }
        return deviceReporter;
    }

    public void setRpcParams(String appPackage, String appVersion, String clientId, String clientSecret) {
        AppInfo.appPackageName = appPackage;
        AppInfo.appProductVersion = appVersion;
        AppInfo.appId = clientId;
        AppInfo.appSecret = clientSecret;
    }

    public void reportDevice() {
        String tid = OtpManager.getInstance().getTid();
        String appVersion = AppInfo.appProductVersion;
        String reportedTid = SharedPrefsUtils.getString(REPORT_PREFS_NAME, KEY_REPORTED_TID, "");
        String reportedVersion = SharedPrefsUtils.getString(REPORT_PREFS_NAME, KEY_APP_VERSION, "");
        // Skips when there is no tid. Example: stored tid T1 with version 1.0; current T1 with 1.1
        // reports, while T1 with 1.0 does not.
        if (!TextUtils.isEmpty(tid) && (!TextUtils.equals(tid, reportedTid) || !TextUtils.equals(appVersion, reportedVersion))) {
            RpcClient.getInstance().reportDevice(new ReportCallback(this, tid, appVersion));
        }
    }
}
